/*
 * Groups balance units from the response into six category lists and exposes them as one flat list
 * or as titled packages. The init block stamps each unit with its category title when the object
 * is constructed. Both getters then read the lists fresh on every access. balancePackageList
 * builds on allPackages and drops categories that have nothing to show.
 */
package com.sysabex.data.network.dto.balance

import com.fasterxml.jackson.annotation.JsonProperty

data class BalanceDto(

    @JsonProperty("voiceList")
    var voiceList: MutableList<BalanceUnitDto>? = null,

    @JsonProperty("dataList")
    var dataList: MutableList<BalanceUnitDto>? = null,

    @JsonProperty("smsList")
    var smsList: MutableList<BalanceUnitDto>? = null,

    @JsonProperty("appList")
    var appList: MutableList<BalanceUnitDto>? = null,

    @JsonProperty("lifeCellList")
    var lifeCellList: MutableList<BalanceUnitDto>? = null,

    @JsonProperty("otherList")
    var otherList: MutableList<BalanceUnitDto>? = null
) : IBalancePackageList {

    /**
     * Runs once at construction, so it only titles units in the lists present then; setting the
     * title on each unit lets a unit name its category even after lists are merged.
     */
    init {
        voiceList?.forEach { it.title = BalancePackageType.VOICE.title }
        dataList?.forEach { it.title = BalancePackageType.DATA.title }
        smsList?.forEach { it.title = BalancePackageType.SMS.title }
        appList?.forEach { it.title = BalancePackageType.APP.title }
        lifeCellList?.forEach { it.title = BalancePackageType.LIFECELL.title }
        otherList?.forEach { it.title = BalancePackageType.OTHER.title }
    }

    /**
     * Recomputed on each access in a fixed order (data, app, other, voice, sms, lifeCell), with
     * null lists treated as empty; e.g. 2 data units and 1 sms unit give 3 units, data first.
     */
    override val allPackages: List<BalanceUnitDto> get() {
        val list1 = dataList.orEmpty()
        val list2 = appList.orEmpty()
        val list3 = otherList.orEmpty()
        val list4 = voiceList.orEmpty()
        val list5 = smsList.orEmpty()
        val list6 = lifeCellList.orEmpty()

        return list1 + list2 + list3 + list4 + list5 + list6
    }

    /**
     * Puts ALL first, then one package per category; the filter removes null or empty ones, so
     * with only dataList holding 2 units the result is ALL and DATA, and with every list null it
     * is empty.
     */
    override val balancePackageList: List<BalancePackage> get() {

        val all = allPackages

        return listOf(
            BalancePackage(BalancePackageType.ALL, all, BalancePackageType.ALL.title),
            BalancePackage(BalancePackageType.DATA, dataList, BalancePackageType.DATA.title),
            BalancePackage(BalancePackageType.APP, appList, BalancePackageType.APP.title),
            BalancePackage(BalancePackageType.VOICE, voiceList, BalancePackageType.VOICE.title),
            BalancePackage(BalancePackageType.SMS, smsList, BalancePackageType.SMS.title),
            BalancePackage(BalancePackageType.LIFECELL, lifeCellList, BalancePackageType.LIFECELL.title),
            BalancePackage(BalancePackageType.OTHER, otherList, BalancePackageType.OTHER.title)
        ).filterNot { it.unitList.isNullOrEmpty() }

    }

}
