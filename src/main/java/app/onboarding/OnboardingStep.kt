package app.onboarding

import com.jalbenia.tech.places.R

/**
 * The pages of onboarding, in the order they are shown. The ordinal picks what the page's button
 * does (OnboardingStepHandler): 1 asks for the location permission, 2 for the notification
 * permission, 3 opens the address picker; [actionLabelRes] is -1 where the page has no button.
 */
enum class OnboardingStep(val imageRes: Int, val titleRes: Int, val descriptionRes: Int, val actionLabelRes: Int) {
    Intro(R.drawable.onboarding_intro, R.string.onboarding_intro_title, R.string.onboarding_intro_description, -1),
    Location(R.drawable.onboarding_location, R.string.onboarding_location_title, R.string.onboarding_location_description, R.string.onboarding_location_action),
    Notification(R.drawable.onboarding_notification, R.string.onboarding_notification_title, R.string.onboarding_notification_description, R.string.onboarding_notification_action),
    Address(R.drawable.onboarding_address, R.string.onboarding_address_title, R.string.onboarding_address_description, R.string.onboarding_address_action);

    /** The page's number as the controls read it: its ordinal, which picks the button's action. */
    val stepNumber: Int get() = ordinal
}
