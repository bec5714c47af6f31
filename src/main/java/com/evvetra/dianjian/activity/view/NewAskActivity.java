/*
 * Activity subclass of JJBaseActivity that declares no fields or methods of its own.
 */
package com.evvetra.dianjian.activity.view;

import com.evvetra.dianjian.JJBaseActivity;

public class NewAskActivity extends JJBaseActivity {



}
