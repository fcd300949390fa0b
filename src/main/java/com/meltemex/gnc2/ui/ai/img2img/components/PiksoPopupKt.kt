/*
 * Draws a popup on a dimmed background in Compose: a half-transparent black layer fills the parent
 * and centers a white rounded card. The card holds a close button, an optional check icon, a
 * title, a description, a full-width primary button and an optional text button. Taps on the dim
 * layer and on the close icon both call onDismiss, while taps on the card itself are absorbed. The
 * function keeps no open/closed state of its own: the caller owns isVisible, and onDismiss must
 * clear the caller's flag for the popup to go away. Null title, description and primary label are
 * drawn as empty text, so their padding still takes space.
 */
package com.meltemex.gnc2.ui.ai.img2img.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTextStyles
import com.meltemex.gnc2.ui.theme.spacing

/**
 * Pikso uygulaması için evrensel popup component'i
 *
 * @param isVisible Popup'ın görünürlük durumu
 * @param onDismiss Popup kapatıldığında çağrılacak lambda
 * @param title Popup başlığı
 * @param description Popup açıklama metni
 * @param primaryButtonText Ana buton metni
 * @param onPrimaryClick Ana butona tıklandığında çağrılacak lambda
 * @param secondaryButtonText İkincil buton metni (opsiyonel)
 * @param onSecondaryClick İkincil butona tıklandığında çağrılacak lambda (opsiyonel)
 * @param showSuccessIcon Başarı ikonu gösterilsin mi (opsiyonel)
 */
@Composable
fun PiksoPopup(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    title: String? = "",
    description: String? = "",
    primaryButtonText: String? = "",
    onPrimaryClick: () -> Unit,
    secondaryButtonText: String? = null,
    onSecondaryClick: (() -> Unit)? = null,
    showSuccessIcon: Boolean = false
) {
    // Returning before anything is emitted means nothing is drawn or clickable while hidden; the
    // remembered interaction sources below leave composition and are created afresh the next time
    // the popup is shown.
    if (!isVisible) return

    // The Box fills its parent, so the dim layer covers the whole screen only when the popup sits
    // at the root of the screen's layout. indication = null removes the ripple from the dim layer,
    // so a tap on it only dismisses.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(
                                    // Arka plana tıklanınca popup'ı kapat
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onDismiss() },
        contentAlignment = Alignment.Center
    ) {
        // The empty clickable consumes taps that land on the card. Without it, a tap inside the
        // card would reach the Box behind and call onDismiss. The outer padding keeps the card
        // away from the edges of the dim layer.
        Card(
            modifier = Modifier
                .padding(all = MaterialTheme.spacing.xxxLarge)
                .clickable(
                                    // İç içe tıklamaları engelle
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {},
            shape = RoundedCornerShape(MaterialTheme.spacing.xxLarge),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.spacing.small)
        ) {
            // Children are centered horizontally, and fillMaxWidth lets the primary and secondary
            // buttons span the card's inner width.
            Column(
                modifier = Modifier
                    .padding(all = MaterialTheme.spacing.large)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Kapat butonu
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = MaterialTheme.spacing.small),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The close icon calls the same onDismiss as the dim layer, so the caller
                    // handles both ways of closing in one place.
                    IconButton(
                        onClick = onDismiss,
                        modifier = Modifier.size(MaterialTheme.spacing.xLarge)
                    ) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }

                // Başarı ikonu (opsiyonel)
                if (showSuccessIcon) {
                    // This is drawn only when showSuccessIcon is true. The tint recolors the
                    // drawable with the success color.
                    Icon(
                        painter = painterResource(R.drawable.ic_pikso_check),
                        contentDescription = stringResource(id = R.string.content_description_basarili),
                        modifier = Modifier.padding(bottom = MaterialTheme.spacing.large),
                        tint = AppColors.success
                    )
                }

                // Başlık
                Text(
                    text = title ?: "",
                    modifier = Modifier.padding(bottom = MaterialTheme.spacing.large),
                    color = AppColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.title(MaterialTheme.typography)
                )

                // Açıklama
                Text(
                    text = description ?: "",
                    modifier = Modifier.padding(bottom = MaterialTheme.spacing.xLarge),
                    color = AppColors.textSecondary,
                    textAlign = TextAlign.Center,
                    lineHeight = 17.sp,
                    style = AppTextStyles.body(MaterialTheme.typography)
                )

                // Ana buton
                Button(
                    onClick = onPrimaryClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    shape = RoundedCornerShape(28.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.buttonPrimary
                    )
                ) {
                    // When primaryButtonText is null or empty, the button still appears with a
                    // blank label and still calls onPrimaryClick.
                    Text(
                        text = primaryButtonText ?: "",
                        color = AppColors.textPrimary,
                        style = AppTextStyles.button(MaterialTheme.typography)
                    )
                }

                // İkincil buton (opsiyonel)
                if (secondaryButtonText != null) {
                    // The spacer and text button depend only on secondaryButtonText being
                    // non-null. An empty string still produces a clickable blank button, while
                    // null hides both.
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                    // If no onSecondaryClick is passed, the button falls back to onDismiss. For
                    // example, a "Vazgeç" label with no handler simply closes the popup.
                    TextButton(
                        onClick = onSecondaryClick ?: onDismiss,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Inside the null check above, secondaryButtonText is smart-cast to
                        // String, so it needs no fallback here.
                        Text(
                            text = secondaryButtonText,
                            color = AppColors.textSecondary,
                            style = AppTextStyles.button(MaterialTheme.typography)
                        )
                    }
                }
            }
        }
    }
}

/**
 * This preview shows the single-button layout. secondaryButtonText keeps its null default, so no
 * text button or spacer is drawn.
 */
@Preview(showBackground = true)
@Composable
fun PreviewPopup1() {
    PiksoPopup(
        isVisible = true,
        onDismiss = {},
        title = "Hakkını Doldurdun!",
        description = "Haftalık kullanım hakkının tamamını kullandın.\nPazartesi yeniden dene.",
        primaryButtonText = "Tamam",
        onPrimaryClick = {}
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewPopup2() {
    // This preview shows the two-button confirmation layout, with both a primary action and a
    // secondary text button wired to its own handler.
    PiksoPopup(
        isVisible = true,
        onDismiss = {},
        title = "Emin misin?",
        description = "Çıkarsan yaptığın tüm seçimleri kaybedeceksin.",
        primaryButtonText = "Anasayfaya Git",
        onPrimaryClick = {},
        secondaryButtonText = "Vazgeç",
        onSecondaryClick = {}
    )
}

/**
 * This preview shows the success layout, with showSuccessIcon = true and no secondary button. The
 * annotation sets only showBackground.
 */
@Preview(showBackground = true, )
@Composable
fun PreviewPopupDarkTheme() {
    PiksoPopup(
        isVisible = true,
        onDismiss = {},
        title = "Tebrikler!",
        description = "Görsel başarık şekilde profil olarak ayarlandı.",
        primaryButtonText = "Anasayfaya Git",
        onPrimaryClick = {},
        showSuccessIcon = true
    )
}
