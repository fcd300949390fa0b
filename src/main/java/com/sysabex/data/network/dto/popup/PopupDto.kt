/*
 * Describes a popup with a title, two texts, a type, up to two buttons and an image, plus
 * ready-made instances for common errors and prompts. Callers build one through the primary
 * constructor or through the companion invoke, which maps many alternative argument names onto the
 * canonical fields. Equality, hash and string form cover the same five fields. The nested objects
 * are singletons whose values are fixed when each is first initialized, and several read their
 * texts from getStringSetting at that moment.
 */
package com.sysabex.data.network.dto.popup

import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.sysabex.data.network.dto.button.ButtonDto
import com.sysabex.data.network.dto.button.ButtonType

import java.util.Objects

open class PopupDto(
    var title: String? = null,
    var description: String? = null,
    var type: PopupType = PopupType.INFO,
    var button: ButtonDto? = null,
    var button2: ButtonDto? = null,
    var imageUrl: String? = null,
    var descriptionTwo: String? = null,
) {
    // button2 and descriptionTwo take no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an is-check, not a class match, so a nested singleton such as NoInternet equals
        // a plain PopupDto holding the same five values.
        if (other !is PopupDto) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (type != other.type) return false
        if (button != other.button) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    /**
     * Hashes exactly the fields equals compares, so equal popups hash alike.
     */
    override fun hashCode(): Int =
        Objects.hash(title, description, type, button, imageUrl)

    /**
     * button2 and descriptionTwo are left out of this output as well.
     */
    override fun toString(): String =
        "PopupDto(title=$title, description=$description, type=$type, button=$button, imageUrl=$imageUrl)"

    /**
     * After the canonical name, aliases are tried left to right. For example, header is used only
     * when title and titleText are both null, and with subtitle = "x" and message = "y" the
     * description is "x". A null type with no popupType falls back to INFO.
     */
    companion object {
        /**
         * The constructor under the other argument names that callers use. Title: titleText,
         * header. Description: subTitleText, subtitle, desc, text, body, message. Type: popupType.
         * First button: primaryButton, buttonPrimaryTitle, buttonDto, button1, buttonCancelDto;
         * second button: buttonOkDto. Image: badgeUrl, buttonUrl. Second description: tvUrl. A
         * canonical name wins over its aliases.
         */
        operator fun invoke(
            title: String? = null,
            description: String? = null,
            type: PopupType? = null,
            button: ButtonDto? = null,
            button2: ButtonDto? = null,
            imageUrl: String? = null,
            descriptionTwo: String? = null,
            titleText: String? = null,
            header: String? = null,
            subTitleText: String? = null,
            subtitle: String? = null,
            desc: String? = null,
            text: String? = null,
            body: String? = null,
            message: String? = null,
            popupType: PopupType? = null,
            primaryButton: ButtonDto? = null,
            buttonPrimaryTitle: ButtonDto? = null,
            buttonDto: ButtonDto? = null,
            button1: ButtonDto? = null,
            buttonCancelDto: ButtonDto? = null,
            buttonOkDto: ButtonDto? = null,
            badgeUrl: String? = null,
            buttonUrl: String? = null,
            tvUrl: String? = null,
        ): PopupDto = PopupDto(
            title = title ?: titleText ?: header,
            description = description ?: subTitleText ?: subtitle ?: desc ?: text ?: body ?: message,
            type = type ?: popupType ?: PopupType.INFO,
            button = button ?: primaryButton ?: buttonPrimaryTitle ?: buttonDto ?: button1 ?: buttonCancelDto,
            button2 = button2 ?: buttonOkDto,
            imageUrl = imageUrl ?: badgeUrl ?: buttonUrl,
            descriptionTwo = descriptionTwo ?: tvUrl,
        )
    }

    /**
     * Generic failure preset whose single button carries the refreshPage action and the FILLED
     * style.
     */
    object Default : PopupDto(
        title = "Hata",
        description = "Şu anda işleminizi gerçekleştiremiyoruz.",
        type = PopupType.FAIL,
        button = ButtonDto(
            text = "Tamam",
            action = "tcellgnc://refreshPage",
            buttonType = ButtonType.FILLED,
        ),
    ) {

        /**
         * Builds a new PopupDto instead of changing the shared singleton, so Default keeps its own
         * text. Only title, type and button are copied, and a null description stays null.
         */
        fun withDescription(
            description: String?,
        ): PopupDto =
            PopupDto(
                title = title,
                description = description,
                type = type,
                button = button,
            )
    }

    object NoInternet : PopupDto(
        title = "İnternet bağlantısı yok",
        description = "GNÇ'yi kullanabilmek için internet bağlantısına sahip olmalısın!",
        type = PopupType.FAIL,
        button = ButtonDto(
            text = "Tamam",
            action = "tcellgnc://restartApp",
        ),
    )

    /**
     * Kotlin initializes an object on first access, so this description is read from settings
     * once, and a later change to that setting is not seen here.
     */
    object EmailValidation : PopupDto(
        title = "Hata",
        description = getStringSetting("email.validation.error.popup.desc"),
        type = PopupType.FAIL,
        button = ButtonDto(
            text = "Tamam",
        ),
    )

    object SessionExpired : PopupDto(
        title = "Oturumunuz sonlanmıştır.",
        description = "Lütfen tekrar giriş yapın.",
        type = PopupType.FAIL,
        button = ButtonDto(
            text = "Tamam",
            action = "tcellgnc://restartApp",
        ),
    )

    /**
     * CharacterLimit, AlphaNumeric and RequiredField share one pattern: title, description and
     * button text come from setting keys read at first access, and no button action is set here.
     */
    object CharacterLimit : PopupDto(
        title = getStringSetting(key = "profile.edit.character.error.popup.title"),
        description = getStringSetting(key = "profile.edit.character.error.popup.desc"),
        type = PopupType.INFO,
        button = ButtonDto(
            text = getStringSetting(key = "profile.edit.character.error.popup.button"),
        )
    )

    object AlphaNumeric : PopupDto(
        title = getStringSetting(key = "profile.alphanumeric.control.error.popup.title"),
        description = getStringSetting(key = "profile.alphanumeric.control.error.popup.desc"),
        type = PopupType.INFO,
        button = ButtonDto(
            text = getStringSetting(key = "profile.alphanumeric.control.error.popup.button"),
        )
    )

    object RequiredField : PopupDto(
        title = getStringSetting(key = "profil.obligatory.entry.popup.title"),
        description = getStringSetting(key = "profil.obligatory.entry.popup.desc"),
        type = PopupType.INFO,
        button = ButtonDto(
            text = getStringSetting(key = "gnc.common.ok")
        )
    )

    /**
     * This is the only preset with two buttons. button is the outlined discard choice that
     * navigates up, and button2 is the filled save choice. Because equality ignores button2, this
     * preset equals a popup that differs only in its save button.
     */
    object UnsavedChanges : PopupDto(
        title = getStringSetting(key = "profile.edit.page.not.saved.popup.header"),
        description = getStringSetting(key = "profile.edit.page.not.saved.popup.text"),
        type = PopupType.INFO,
        button = ButtonDto(
            text = getStringSetting(key = "profile.edit.page.not.saved.popup.dont.save.button.name"),
            action = "tcellgnc://navigateUp",
            buttonType = ButtonType.OUTLINED
        ),
        button2 = ButtonDto(
            text = getStringSetting(key = "profile.edit.page.not.saved.popup.save.button.name"),
            action = "tcellgnc://saveProfile",
            buttonType = ButtonType.FILLED
        )
    )
}
