/*
 * Holds the JSON response that lists categories, which Gson fills in by matching each
 * @field:SerializedName key to its backing field. The outer class carries the category list,
 * untyped extra parameters and the shared response header, and each list entry is a nested
 * Category. Every property except responseHeader is nullable with a null default, so absent keys
 * read as null.
 */
package com.galrator.remote.model.getcategories

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.ResponseHeader

/**
 * responseHeader has no default, so Kotlin callers must pass it. Both the list and its entries may
 * be null, so readers must skip null entries.
 */
data class GetCategoriesResponseModel(

	@field:SerializedName("categories")
	val categories: List<Category?>? = null,

	@field:SerializedName("extraParameters")
	val extraParameters: Any? = null,

	@field:SerializedName("responseHeader")
	val responseHeader: ResponseHeader
) {
	/**
	 * One category entry. The Any? fields take whatever generic value Gson builds from the JSON.
	 */
	data class Category(

		@field:SerializedName("badgeText")
		val badgeText: Any? = null,

		@field:SerializedName("comingSoonTag")
		val comingSoonTag: Boolean? = null,

		@field:SerializedName("deeplink")
		val deeplink: String? = null,

		@field:SerializedName("description")
		val description: String? = null,

		@field:SerializedName("extraParameters")
		val extraParameters: Any? = null,

		@field:SerializedName("favorite")
		val favorite: Boolean? = null,

		@field:SerializedName("id")
		val id: Int? = null,

		@field:SerializedName("location")
		val location: Any? = null,

		@field:SerializedName("logos")
		val logos: List<Any?>? = null,

		@field:SerializedName("maxVersion")
		val maxVersion: Any? = null,

		@field:SerializedName("name")
		val name: String? = null,

		@field:SerializedName("parentCategoryId")
		val parentCategoryId: Any? = null,

		@field:SerializedName("priority")
		val priority: Int? = null,

		@field:SerializedName("searchTabs")
		val searchTabs: Any? = null,

		@field:SerializedName("segment1")
		val segment1: Int? = null,

		@field:SerializedName("segment2")
		val segment2: Int? = null,

		@field:SerializedName("segment3")
		val segment3: Int? = null,

		@field:SerializedName("segment4")
		val segment4: Int? = null,

		@field:SerializedName("segment5")
		val segment5: Int? = null,

		@field:SerializedName("segment6")
		val segment6: Int? = null,

		@field:SerializedName("segment7")
		val segment7: Int? = null,

		@field:SerializedName("subCategoryList")
		val subCategoryList: List<Any?>? = null,

		@field:SerializedName("tags")
		val tags: List<String?>? = null,

		@field:SerializedName("type")
		val type: String? = null,

		@field:SerializedName("version")
		val version: Int? = null
	)
}
