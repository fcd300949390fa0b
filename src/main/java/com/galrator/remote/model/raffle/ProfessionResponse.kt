/*
 * Gson model for the profession list reply. Each nested Profession holds a nullable id, parentId
 * and title, and the list itself stays null when the key is absent.
 */
package com.galrator.remote.model.raffle

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.ResponseHeader

data class ProfessionResponse(
    @SerializedName("extraParameters")
    val extraParameters: Any? = null,
    @SerializedName("professionList")
    val professionList: List<Profession>? = null, // Null olabilir, varsayılanı null yaptık
    @SerializedName("responseHeader")
    val responseHeader: ResponseHeader? = null
) {
    data class Profession(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("parentId")
        val parentId: Int? = null,
        @SerializedName("title")
        val title: String? = null
    ){
        /**
         * Produces the same format a generated data class toString would give. Properties added
         * later will not appear unless this line is edited.
         */
        override fun toString(): String {
            return "Profession(id=$id, parentId=$parentId, title=$title)"
        }
    }
}
