/*
 * Builds PrivacyPolicyDialog on a bare Robolectric activity. The one-argument form is shown and
 * labels its two buttons agree and disagree. The form taking false relabels btn_agree as sure.
 */
package com.evvetra.dianjian.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import com.evvetra.dianjian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.evvetra.dianjian.AppTestRunner;

/** The app's own privacy dialog inflates from the linked resources and words its buttons by mode. */
@RunWith(AppTestRunner.class)
public class PrivacyPolicyDialogTest {

    @Test
    public void inflatesWithAgreeOrSureButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PrivacyPolicyDialog select = new PrivacyPolicyDialog(activity);
        select.show();
        assertTrue(select.isShowing());
        // Labels are compared with the app's string resources, so the check holds in any locale.
        assertEquals(activity.getString(R.string.button_agree), ((Button) select.findViewById(R.id.btn_agree)).getText().toString());
        assertEquals(activity.getString(R.string.button_disagree), ((Button) select.findViewById(R.id.btn_disagree)).getText().toString());

        // This dialog is never shown, so the lookup below depends on its layout being set when it
        // is built.
        PrivacyPolicyDialog view = new PrivacyPolicyDialog(activity, false);
        assertEquals(activity.getString(R.string.button_sure), ((Button) view.findViewById(R.id.btn_agree)).getText().toString());
    }
}
