package com.eltania.cameratranslate.aitranslate

import android.view.View
import app.ads.BaseAdManager
import app.ui.binding2.OnboardingBinding
import app.ui.binding2.OnboardingForegroundBinding
import o9.AppLovinAdManager
import onboarding.OnBoardingActivity
import onboarding.OnBoardingConfig
import onboarding.PageItem

/**
 * The first-run walkthrough: three pages (picture and background) under a foreground that shows
 * the current page's title, text and step and the next button; the last page's button says start
 * and ends on the main screen.
 */
class OnboardingActivity : OnBoardingActivity() {

    /**
     * All four are resource ids: title and desc strings, background and step drawables.
     */
    private class PageContent(val title: Int, val desc: Int, val background: Int, val step: Int)

    private val contents = listOf(
        PageContent(R.string.onboarding_page_1_title, R.string.onboarding_page_1_desc, R.drawable.onboarding_bg_page_1, R.drawable.onboarding_step_1),
        PageContent(R.string.onboarding_page_2_title, R.string.onboarding_page_2_desc, R.drawable.onboarding_bg_page_2, R.drawable.onboarding_step_2),
        PageContent(R.string.onboarding_page_3_title, R.string.onboarding_page_3_desc, R.drawable.onboarding_bg_page_3, R.drawable.onboarding_step_3),
    )

    // Remote config may drop pages, so each kept page finds its content through its PageItem.
    private val contentOf = mutableMapOf<PageItem, PageContent>()

    private lateinit var foreground: OnboardingForegroundBinding

    override val placementName: String get() = "on_boarding"

    override val mainActivityClass: Class<*> get() = LinguaChatMainActivity::class.java

    /**
     * Lazy, so the ad manager is created only when first read.
     */
    override val interstitialLoader: BaseAdManager? by lazy { AppLovinAdManager("app_lovin_interstitial_id") }

    override fun createPageConfig(): OnBoardingConfig = OnBoardingConfig.create {
        contents.forEach { content ->
            addBoundPage(R.layout.layout_onboarding_page, OnboardingBinding::bind) { page ->
                page.onboardingImgBg.setImageResource(content.background)
                // The words, the step and the button are the foreground's.
                page.onboardingTxtTitle.visibility = View.GONE
                page.onboardingTxtDesc.visibility = View.GONE
                page.onobardingImgStep.visibility = View.GONE
                page.onboardingLayoutBottom.visibility = View.GONE
                null
            }
            // Relies on pages.last() being the page addBoundPage just added, so the mapping must
            // follow each add.
            contentOf[pages.last()] = content
        }
    }

    override fun initViews() {
        foreground = addFrontView(OnboardingForegroundBinding::inflate)
        foreground.onboardingBtnNext.setOnClickListener { onNextClicked() }
    }

    override fun onBeforeShowPages() {}

    override fun onPageSelected(index: Int, isLastPage: Boolean, isReady: Boolean) {
        // A page with no mapped content leaves the foreground as it was.
        val content = contentOf[pages.pages[index]] ?: return
        foreground.onboardingTxtTitle.setText(content.title)
        foreground.onboardingTxtDesc.setText(content.desc)
        foreground.onboardingImgStep.setImageResource(content.step)
        foreground.onboardingTxtBtnNext.setText(if (isLastPage) R.string.onboarding_start else R.string.onboarding_next)
    }

    private fun onNextClicked() {
        val index = pager.currentItem
        // index + 1 stays in range because the last page never takes the else branch.
        if (pages.isLastPage(index)) showAdAndProceed(true)
        else pager.setCurrentItem(index + 1, true)
    }
}
