/*
 * Captures the generic list type so Gson can deserialize WorldCupMatchPref lists.
 */
package com.sysabex.data.settings

import com.google.gson.reflect.TypeToken
import com.sysabex.data.network.dto.worldcupwakeup.WorldCupMatchPref

class WorldCupMatchPrefListType : TypeToken<List<WorldCupMatchPref>>()
