package bitpit.launcher.savesystem

// Onboarding variants chosen by remote config, matched on their serialized form.
enum class OnboardingHighlightFavoritesVariant(val serialized: String) { FALLBACK("fallback") }

enum class OnboardingAlphabetTutorialVariant(val serialized: String) { FALLBACK("fallback") }

enum class OnboardingTipsVariant(val serialized: String) { FALLBACK("fallback") }

enum class OnboardingSetAsDefaultPromptVariant(val serialized: String) { DEFAULT("default") }
