/*
 * Shows the home screen as a two-column grid of drawer entries, each of which logs a click and
 * then runs its own action once the rate check allows it. The view binding exists only between
 * onCreateView and onDestroyView. The single spacing decoration is created once per fragment and
 * reattached each time the view is built. Click handling runs only while the host activity is
 * alive and is a LinguaChatMainActivity.
 */
package com.eltania.cameratranslate.aitranslate.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.common.GridSpacingItemDecoration
import app.drawer.DrawerAdapter
import app.ads2.RateHelper.checkRateFrequency
import app.drawer.DrawerItem
import app.rate.EventTracker
import app.rate.isActivityAlive
import app.ui.binding2.HomeBinding
import com.eltania.cameratranslate.aitranslate.LinguaChatMainActivity

class HomeFragment : Fragment() {

    private var _binding: HomeBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so one decoration instance serves every view this fragment builds.
     */
    private val decoration by lazy { createDecoration() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The two columns here must match the span count given in createDecoration.
        val layoutManager = GridLayoutManager(context, 2)
        val adapter = DrawerAdapter { drawerData: DrawerItem ->
            HomeFragment.handleDrawerClick(this, drawerData)
        }
        binding.homeRecyclerView.apply {
            // Removing first keeps the shared decoration from being attached twice to the same
            // RecyclerView.
            removeItemDecoration(decoration)
            addItemDecoration(decoration)
            setLayoutManager(layoutManager)
            setAdapter(adapter)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * The lowercased name is both the tracking label and the key for the rate check, and
         * navigation happens only inside the rate check's callback.
         */
        private fun handleDrawerClick(fragment: HomeFragment, drawerData: DrawerItem) {
            val activity = fragment.activity
            if (!isActivityAlive(activity) || activity !is LinguaChatMainActivity) {
                return
            }
            val navController = activity.navController
            val toolName = drawerData.name.lowercase()
            EventTracker.HomeMenuTracker.logHomeMenuClick(toolName)
            activity.checkRateFrequency(toolName) { drawerData.onClick.invoke(activity, navController, false) }
        }

        private fun createDecoration(): GridSpacingItemDecoration {
            // The first argument matches the layout manager's two columns.
            return GridSpacingItemDecoration(2, 36, true)
        }
    }
}
