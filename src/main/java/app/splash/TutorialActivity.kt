package app.splash

/**
 * Marks a tutorial screen: when the splash's next screen is one, a purchaser skipping it gets the
 * tutorial start and end events logged.
 */
interface TutorialActivity
