package com.meltemex.gnc2.view.fragment.bicevap

import androidx.lifecycle.ViewModel
import com.meltemex.gnc2.utils.LiveEvent

/**
 * Oyunun bittiği vaziyette oyunu yeniden başlatmak için sonuç ekranından
 * oyun yeniden başlasın sinyalini bildirebilmek için SharedViewModel
 */
class FinishGameViewModel : ViewModel() {
    /**
     * One instance is shared by the dialog and the game screen through the activity.
     */
    val restart = LiveEvent(false)
}
