/*
 * Supplies the pages of the onboarding tutorial. It builds five OnboardingData items, pairing
 * localized title and description keys numbered 1 to 5 with the template's tutorial images step1
 * to step5. The list is computed on first access and then kept for the life of this view model
 * instance. Later changes to ElteTraApp.template or to the localized texts are not picked up.
 */
package com.galrator.ui.onboarding

import com.galrator.ElteTraApp
import com.galrator.base.BaseViewModel

class OnboardingViewModel : BaseViewModel() {
    // Built once on first access from the localized texts and the template's tutorial images
    val onboardingData: List<OnboardingData> by lazy {
        // The key suffix number and the image step number must match for each page; a new page
        // needs a new title key, a new description key and a new image step.
        val onbordingTitle1 = ElteTraApp.getLocalizedText("ext_sdk_tutorial_title1_text")
        val onbordingDescription1 = ElteTraApp.getLocalizedText("ext_sdk_tutorial_desc1_text")
        // The safe-call chain yields null if the template, its tutorial screen or its images are
        // absent. Only the URL is filled, so onboardingImage always stays null here.
        val onboardingImageUrl1 = ElteTraApp.template?.tutorialScreen?.tutorialImages?.step1
        val onboardingItem1 =
                OnboardingData(
                        onboardingDescription = onbordingDescription1,
                        onboardingTitle = onbordingTitle1,
                        onboardingImageUrl = onboardingImageUrl1
                )

        val onbordingTitle2 = ElteTraApp.getLocalizedText("ext_sdk_tutorial_title2_text")
        val onbordingDescription2 = ElteTraApp.getLocalizedText("ext_sdk_tutorial_desc2_text")
        val onboardingImageUrl2 = ElteTraApp.template?.tutorialScreen?.tutorialImages?.step2
        val onboardingItem2 =
                OnboardingData(
                        onboardingDescription = onbordingDescription2,
                        onboardingTitle = onbordingTitle2,
                        onboardingImageUrl = onboardingImageUrl2
                )

        val onbordingTitle3 = ElteTraApp.getLocalizedText("ext_sdk_tutorial_title3_text")
        val onbordingDescription3 = ElteTraApp.getLocalizedText("ext_sdk_tutorial_desc3_text")
        val onboardingImageUrl3 = ElteTraApp.template?.tutorialScreen?.tutorialImages?.step3
        val onboardingItem3 =
                OnboardingData(
                        onboardingDescription = onbordingDescription3,
                        onboardingTitle = onbordingTitle3,
                        onboardingImageUrl = onboardingImageUrl3
                )
        val onbordingTitle4 = ElteTraApp.getLocalizedText("ext_sdk_tutorial_title4_text")
        val onbordingDescription4 = ElteTraApp.getLocalizedText("ext_sdk_tutorial_desc4_text")
        val onboardingImageUrl4 = ElteTraApp.template?.tutorialScreen?.tutorialImages?.step4
        val onboardingItem4 =
                OnboardingData(
                        onboardingDescription = onbordingDescription4,
                        onboardingTitle = onbordingTitle4,
                        onboardingImageUrl = onboardingImageUrl4
                )
        val onbordingTitle5 = ElteTraApp.getLocalizedText("ext_sdk_tutorial_title5_text")
        val onbordingDescription5 = ElteTraApp.getLocalizedText("ext_sdk_tutorial_desc5_text")
        val onboardingImageUrl5 = ElteTraApp.template?.tutorialScreen?.tutorialImages?.step5
        val onboardingItem5 =
                OnboardingData(
                        onboardingDescription = onbordingDescription5,
                        onboardingTitle = onbordingTitle5,
                        onboardingImageUrl = onboardingImageUrl5
                )

        // The list always has exactly five entries in step order 1 to 5, even when texts or images
        // are null; that order is the order the pages are shown in.
        listOf(
                onboardingItem1,
                onboardingItem2,
                onboardingItem3,
                onboardingItem4,
                onboardingItem5
        )
    }
}
