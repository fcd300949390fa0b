/*
 * Holds the state behind an image-filter home screen. It fetches generation status and image-check
 * results from AiRepository into flows. It also turns a filter response, the selected ids and the
 * highlight maps into navigation data. The selection and highlight states are plain Compose states
 * that updateNavigationData reads only when it is called, so a change to them reaches
 * navigationDataState only after another call.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.ai.image2image.CategoryNavigationData
import com.sysabex.data.network.dto.ai.image2image.CheckImageResponseDto
import com.sysabex.data.network.dto.ai.image2image.FilterNavigationData
import com.sysabex.data.network.dto.ai.image2image.Image2ImageNavigationData
import com.sysabex.data.network.dto.ai.image2image.Text2ImgFilterResponseDto
import com.sysabex.data.network.repository.AiRepository
import imagedata.Highlight
import imagedata.ImageDataRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PiksoHomeViewModel(private val aiRepository: AiRepository) : BaseViewModel() {

    val text2ImgFilterState = mutableStateOf<Text2ImgFilterResponseDto?>(null)
    /**
     * Both names point to the same MutableState object, so a write through either one is seen
     * through the other.
     */
    val filterState = text2ImgFilterState

    /**
     * Stays null until the first status request finishes; as a StateFlow it drops any value equal
     * to the current one.
     */
    private val photoGenerationStatusFlow =
        MutableStateFlow<ApiState<BaseDto<Text2ImgFilterResponseDto>, BaseDto<Text2ImgFilterResponseDto>>?>(
            null
        )
    val photoGenerationStatusStateFlow = photoGenerationStatusFlow.asStateFlow()

    private val navigationData = mutableStateOf<Image2ImageNavigationData?>(null)
    /**
     * Exposes the private MutableState object itself, so callers can also write to it.
     */
    val navigationDataState = navigationData

    val filterItemHighlightsState = mutableStateOf<Map<Int, Highlight>>(emptyMap())
    val filterItemHighlights = filterItemHighlightsState

    val categoryHighlightsState = mutableStateOf<Map<Int, Highlight>>(emptyMap())
    val categoryHighlights = categoryHighlightsState

    /**
     * Has no replay and no buffer: emit suspends until current collectors take the value, and a
     * result emitted while nothing collects is lost.
     */
    private val checkImageFlow =
        MutableSharedFlow<ApiState<BaseDto<CheckImageResponseDto>, BaseDto<CheckImageResponseDto>>>()
    val checkImageSharedFlow = checkImageFlow.asSharedFlow()

    val selectedFilterItemId = mutableStateOf<Int?>(null)
    val selectedCategoryId = mutableStateOf<Int?>(null)

    init {
        try {
            val highlightedPictures =
                fromJsonOrNew(ImageDataRepository::class.java, "gnc.ai.highlighted.pictures") as ImageDataRepository
            // Highlighted pictures are never applied; this path always ends in the log below
            throw NullPointerException()
        } catch (e: Exception) {
            Log.e("PiksoHomeViewModel", "Error loading image data: " + e.message, e)
        }
    }

    fun getAiPhotoGenerationStatus() {
        // Each call starts its own request; when calls overlap, the one that finishes last sets
        // the value.
        viewModelScope.launch {
            photoGenerationStatusFlow.emit(aiRepository.getAiPhotoGenerationStatus())
        }
    }

    fun updateNavigationData(filterResponse: Text2ImgFilterResponseDto) {
        // Navigation data'yı burada oluştur
        val categories = filterResponse.filterCategories?.map { category ->
            category.id?.let {
                // Highlight maps are keyed by id. For example, with selectedFilterItemId 5, the
                // filter with id 5 is marked selected and gets the imageUrl stored under key 5, or
                // null if the map has no such key.
                category.filters?.let { filters ->
                    CategoryNavigationData(
                        it.toInt(),
                        category.categoryName,
                        categoryHighlightsState.value[category.id]?.imageUrl,
                        category.id == selectedCategoryId.value,
                        filters.map { filter ->
                            FilterNavigationData(
                                filter.id,
                                category.id,
                                filter.name,
                                filterItemHighlightsState.value[filter.id]?.imageUrl,
                                filter.id == selectedFilterItemId.value
                            )
                        }
                    )
                }
            }
        }

        // A response with no filterCategories sets the navigation data back to null.
        navigationData.value = categories?.let { list ->
            Image2ImageNavigationData(
                categories = list,
                selectedFilterId = selectedFilterItemId.value,
                selectedCategoryId = selectedCategoryId.value
            )
        }
    }

    fun checkImage(aiType: String) {
        viewModelScope.launch {
            // Works like the status request, but each result goes to a shared flow and reaches
            // only the collectors active at that moment.
            checkImageFlow.emit(aiRepository.getAiCheckImage(aiType))
        }
    }
}
