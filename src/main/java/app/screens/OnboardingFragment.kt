package app.screens

import androidx.fragment.app.Fragment

/** Onboarding fragment known to the dependency graph; it injects nothing. */
class OnboardingFragment : Fragment()
