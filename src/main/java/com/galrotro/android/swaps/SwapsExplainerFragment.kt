/*
 * A bottom sheet that shows a title and a Markdown body, both passed in through a parcelable
 * Config stored in the fragment arguments. The show method reuses any fragment already registered
 * under the class-name tag and opens it only if it is not already added, so repeated calls do not
 * stack sheets. The config is read lazily the first time onCreateView needs it. Links in the body
 * open through an ACTION_VIEW intent.
 */
package com.galrotro.android.swaps

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.galrotro.android.swaps.databinding.FragmentSwapsExplainerBinding
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialogFragment
import kotlinx.parcelize.Parcelize

/**
 * A bottom sheet that explains what Swaps are and how they function.
 */
class SwapsExplainerFragment : RoundedCornerBottomSheetDialogFragment() {
    companion object {
        @JvmStatic
        fun show(supportFragmentManager: FragmentManager, config: Config) {
            (supportFragmentManager.findFragmentByTag(TAG) as? SwapsExplainerFragment ?: SwapsExplainerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CONFIG, config)
                }
            }).also {
                if (!it.isAdded) {
                    it.show(supportFragmentManager, TAG)
                }
            }
        }

        private val TAG = SwapsExplainerFragment::class.java.simpleName
        private const val ARG_CONFIG = "ARG_CONFIG"
    }

    @Parcelize
    data class Config(
        val title: String,
        // In the form of Markdown
        val body: String
    ) : Parcelable

    /**
     * This throws if the arguments lack the config, and also if no arguments were set at all.
     */
    private val config: Config by lazy { requireArguments().getParcelable<Config>(ARG_CONFIG) ?: throw IllegalArgumentException("Config must be present") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        // The parent is not attached here because the dialog fragment attaches the returned view
        // itself.
        val binding = FragmentSwapsExplainerBinding.inflate(inflater, container, false)

        binding.okGotIt.setOnClickListener { dismiss() }
        binding.title.text = config.title
        binding.body.setMarkdown(config.body)
        binding.body.setLinkLauncher { url ->
            try {
                // Any exception thrown while starting the activity is caught, for example when no
                // app can handle the URL.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (ignored: Exception) {
                // Links that can't be opened are ignored
            }
        }

        return binding.root
    }
}
