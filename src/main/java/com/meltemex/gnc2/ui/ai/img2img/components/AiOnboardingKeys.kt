package com.meltemex.gnc2.ui.ai.img2img.components

/** The AI onboarding's setting (gnc.ai.hub.on.boarding.json.key.list) as read from the string tables. */
class AiOnboardingKeys
