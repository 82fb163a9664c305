/*
 * Hosts three translation pages (text, voice, camera) in a ViewPager2 that cannot be swiped. Pages
 * change only through three tab buttons or through a menu title from the activity-scoped
 * TranslateViewModel. onCreateView builds the tabs, fills the adapter and posts setupPager, and
 * onViewCreated then observes the menu title. Every page switch is posted to the pager, and a
 * page-change callback marks the matching tab as selected. Adapter order must therefore stay text
 * 0, voice 1, camera 2.
 */
package lib.module.translate.ui.translate

import databinding.FragmentTranslateTabsBinding
import viewmodel.TranslateViewModel
import adapter.ViewPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import fragments.BaseFragment
import camera.translate.CameraTranslateFragment
import fragments.TextTranslateFragment
import fragments.VoiceTranslateFragment
import res.R

class TranslateFragment : BaseFragment(), View.OnClickListener {

    private var viewPager: ViewPager2? = null
    private val viewModel: TranslateViewModel by activityViewModels()

    private var _binding: FragmentTranslateTabsBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    val binding get() = _binding!!

    lateinit var firebaseAnalytics: FirebaseAnalytics

    private fun setVoicePage() {
        // Index 1 is the second addFragment call, the voice page.
        viewPager?.currentItem = 1
    }

    private fun setCameraPage() {
        viewPager?.currentItem = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here so the lateinit field is set before any tab click logs an event.
        firebaseAnalytics = Firebase.analytics
    }

    private fun setupPager(adapter: ViewPagerAdapter) {
        viewPager?.adapter = adapter
        // Each attach starts on page 0, which matches the text tab preselected in onCreateView.
        viewPager?.currentItem = 0
    }

    private fun setTextPage() {
        viewPager?.currentItem = 0
    }

    override fun onClick(view: View?) {
        // A null view has no id and matches no branch, so nothing happens.
        when (view?.id) {
            binding.textTab.tabButton.id -> {
                // Posted like setupPager, so the switch runs after the adapter is attached and is
                // not overwritten by setupPager's reset to 0.
                viewPager?.post { setTextPage() }
                firebaseAnalytics.logEvent("text_translate_pager", null)
            }
            binding.voiceTab.tabButton.id -> {
                viewPager?.post { setVoicePage() }
                firebaseAnalytics.logEvent("voice_translate_pager", null)
            }
            binding.cameraTab.tabButton.id -> {
                viewPager?.post { setCameraPage() }
                firebaseAnalytics.logEvent("camera_translate_pager", null)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTranslateTabsBinding.inflate(inflater, container, false)
        val rootView = binding.root

        binding.textTab.tabTitle.text = getString(R.string.btn_text)
        binding.cameraTab.tabTitle.text = getString(R.string.btn_camera)
        binding.voiceTab.tabTitle.text = getString(R.string.btn_voice)

        // Each button takes its tab root's id, giving the three buttons distinct ids for the when
        // in onClick.
        binding.textTab.tabButton.id = binding.textTab.root.id
        binding.cameraTab.tabButton.id = binding.cameraTab.root.id
        binding.voiceTab.tabButton.id = binding.voiceTab.root.id

        binding.textTab.tabTitle.isSelected = true
        binding.textTab.tabButton.isSelected = true

        binding.textTab.tabButton.setOnClickListener(this)
        binding.cameraTab.tabButton.setOnClickListener(this)
        binding.voiceTab.tabButton.setOnClickListener(this)

        viewPager = binding.viewPager
        // The pager keeps no saved state, so after recreation it starts again from page 0. A limit
        // of 3 keeps all three pages alive, and swiping is turned off.
        viewPager?.isSaveEnabled = false
        viewPager?.offscreenPageLimit = 3
        viewPager?.isUserInputEnabled = false
        // The tab of the shown page is the selected one.
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The list order matches the adapter order, so i equals the page position; for
                // example, position 2 selects only the camera tab.
                listOf(binding.textTab, binding.voiceTab, binding.cameraTab).forEachIndexed { i, tab ->
                    tab.tabTitle.isSelected = i == position
                    tab.tabButton.isSelected = i == position
                }
            }
        })

        val adapter: ViewPagerAdapter =
            ViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // Each child page receives this fragment's arguments.
        adapter.addFragment { TextTranslateFragment().apply { arguments = this@TranslateFragment.arguments } }
        adapter.addFragment { VoiceTranslateFragment().apply { arguments = this@TranslateFragment.arguments } }
        adapter.addFragment { CameraTranslateFragment().apply { arguments = this@TranslateFragment.arguments } }

        viewPager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Posted so the adapter is attached on the next pass of the view's message queue.
        viewPager?.post { setupPager(adapter) }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The title is compared to three string resources, and any other title leaves the page
        // unchanged. Posting queues the switch behind setupPager's earlier post.
        viewModel.getMenuTitle().observe(viewLifecycleOwner,) { menuTitle ->
            when (menuTitle) {
                getString(R.string.title_menu_text_translate) -> viewPager?.post { setTextPage() }
                getString(R.string.title_menu_voice_translate) -> viewPager?.post { setVoicePage() }
                getString(R.string.title_menu_camera_translate) -> viewPager?.post { setCameraPage() }
            }
        }
    }
}
