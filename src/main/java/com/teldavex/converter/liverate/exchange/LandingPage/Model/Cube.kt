/*
 * Gson fills this from a JSON object, mapping the CubeItem list from key Cube and a time string
 * from key -time.
 */
package com.teldavex.converter.liverate.exchange.LandingPage.Model

import com.google.gson.annotations.SerializedName

data class Cube(
	@field:SerializedName("Cube")
	var cube: List<CubeItem>? = null,

	@field:SerializedName("-time")
	val time: String? = null
)
