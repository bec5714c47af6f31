package com.evvetra.dianjian.activity.view

import android.os.Bundle
import com.evvetra.dianjian.JJBaseActivity
import com.evvetra.dianjian.databinding.ActivityMessageNotificationBinding

/**
 * Screen that inflates its message-notification layout and sets it as content, adding no logic
 * beyond what JJBaseActivity provides.
 */
class MessageNotificationActivity : JJBaseActivity() {
    lateinit var binding: ActivityMessageNotificationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

}
