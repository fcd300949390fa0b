/*
 * Models the colour settings of a remote template read from JSON with Gson, where each
 * @SerializedName key maps to one field and each nested JSON object becomes one of the nested data
 * classes. TemplateResponse is the root, and its button, header, step, tutorial and dashboard
 * sections each point to one nested class. The classes only hold values, with no shared state or
 * call order. Fields are either optional, defaulting to null or to a fixed hex string, or required
 * in StepConfig, StepDetails and the dashboard classes, which have no defaults.
 */
package com.galrator.remote.model.template

import com.google.gson.annotations.SerializedName

data class TemplateResponse(
    @SerializedName("activePrimaryButton")
    val activePrimaryButton: ActivePrimaryButton? = null,

    @SerializedName("dashboardScreen")
    val dashboardScreen: DashboardScreen? = null,

    @SerializedName("tutorialScreen")
    val tutorialScreen: TutorialScreen? = TutorialScreen(),

    @SerializedName("stepConfig")
    val stepConfig: StepConfig? = null,

    @SerializedName("header")
    val header: Header? = null,

    @SerializedName("mainBackgroundColor")
    val mainBackgroundColor: String? = null,

    @SerializedName("passivePrimaryButton")
    val passivePrimaryButton: PassivePrimaryButton? = null,

    @SerializedName("secondaryButtonColor")
    val secondaryButtonColor: SecondaryButtonColor? = null,

    @SerializedName("textColor")
    val textColor: String? = null,

    val alternativeSecondaryButtonColor: String = "#11BFDE",

    val emailScreenContractTextColor: String = "#091229",

    val pinLayoutUnselectedColor: String = "#9AA3B2",

    val pinLayoutSelectedColor: String = "#091229",

    val infoTextColor: String = "#687182"

) {

    /**
     * The root's tutorialScreen defaults to an empty instance, not null, so an omitted key still
     * gives an object whose fields are all null, while an explicit JSON null sets the field to
     * null.
     */
    data class TutorialScreen(
        @SerializedName("textColor")
        val textColor: String? = null,
        @SerializedName("backgroundColor")
        val backgroundColor: String? = null,
        @SerializedName("activeStepColor")
        val activeStepColor: String? = null,
        @SerializedName("passiveStepColor")
        val passiveStepColor: String? = null,
        @SerializedName("tutorialImages")
        val tutorialImages: TutorialImage? = null,
        @SerializedName("tutorialButton")
        val tutorialButton: ActivePrimaryButton? = null,
    )

    /**
     * Holds one image string per key, step1 to step5, and any step the JSON omits stays null.
     */
    data class TutorialImage(
        @SerializedName("step1")
        val step1: String? = null,
        @SerializedName("step2")
        val step2: String? = null,
        @SerializedName("step3")
        val step3: String? = null,
        @SerializedName("step4")
        val step4: String? = null,
        @SerializedName("step5")
        val step5: String? = null,
    )

    /**
     * Unlike the primary buttons, the background here is a plain string, not a BackgroundColor
     * object.
     */
    data class SecondaryButtonColor(
        @SerializedName("backgroundColor")
        val backgroundColor: String? = null,
        @SerializedName("borderColor")
        val borderColor: String? = null,
        @SerializedName("textColor")
        val textColor: String? = null,
    )

    data class Header(
        @SerializedName("backgroundColor")
        val backgroundColor: String? = null,
        @SerializedName("iconColor")
        val iconColor: String? = null,
        @SerializedName("textColor")
        val textColor: String? = null,
    )

    /**
     * Gives the active and inactive entries of StepConfig the same two required colour strings.
     */
    data class StepDetails(
        @SerializedName("backgroundColor")
        val backgroundColor: String,

        @SerializedName("textColor")
        val textColor: String
    )

    /**
     * No parameter has a default, so every value must come from the stepConfig object in the JSON.
     */
    data class StepConfig(
        @SerializedName("activeStep")
        val activeStep: StepDetails,

        @SerializedName("inactiveStep")
        val inactiveStep: StepDetails,

        @SerializedName("activeLabelTextColor")
        val activeLabelTextColor: String,

        @SerializedName("passiveLabelTextColor")
        val passiveLabelTextColor: String
    )

    /**
     * Holds three optional colour strings and serves as the backgroundColor of both primary button
     * classes.
     */
    data class BackgroundColor(
        @SerializedName("centerColor")
        val centerColor: String? = null,
        @SerializedName("endColor")
        val endColor: String? = null,
        @SerializedName("startColor")
        val startColor: String? = null,
    )

    data class PassivePrimaryButton(
        @SerializedName("backgroundColor")
        val backgroundColor: BackgroundColor? = null,
        @SerializedName("textColor")
        val textColor: String? = null,
    )

    /**
     * Has the same shape as PassivePrimaryButton and is used both by the root's active button and
     * by the tutorial screen's button.
     */
    data class ActivePrimaryButton(
        @SerializedName("backgroundColor")
        val backgroundColor: BackgroundColor? = null,
        @SerializedName("textColor")
        val textColor: String? = null,
    )

    /**
     * Groups three required sections, and unlike the root, none of them can fall back to a
     * default.
     */
    data class DashboardScreen(
        @SerializedName("mainMenu")
        val mainMenu: MainMenu,

        @SerializedName("subMenu")
        val subMenu: SubMenu,

        @SerializedName("loginButton")
        val loginButton: LoginButton
    )

    data class MainMenu(
        @SerializedName("iconColor")
        val iconColor: String,

        @SerializedName("iconBackgroundColor")
        val iconBackgroundColor: String
    )

    /**
     * Adds textColor to the two icon colours that MainMenu has.
     */
    data class SubMenu(
        @SerializedName("iconColor")
        val iconColor: String,

        @SerializedName("iconBackgroundColor")
        val iconBackgroundColor: String,

        @SerializedName("textColor")
        val textColor: String
    )

    data class LoginButton(
        @SerializedName("backgroundColor")
        val backgroundColor: String,

        @SerializedName("textColor")
        val textColor: String
    )

}
