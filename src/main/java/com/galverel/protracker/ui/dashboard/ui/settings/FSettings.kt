package com.galverel.protracker.ui.dashboard.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galverel.protracker.databinding.FragmentFsettingsBinding

/**
 * Settings screen opened from the drawer. Its layout is an empty FrameLayout, so there is
 * nothing to click yet.
 */
class FSettings : Fragment(), View.OnClickListener {

    lateinit var viewBinding: FragmentFsettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentFsettingsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.listener = this
    }

    override fun onClick(v: View?) {
    }
}
