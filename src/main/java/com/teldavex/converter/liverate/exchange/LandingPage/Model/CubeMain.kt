/*
 * Wraps one nested Cube under key Cube, left null if absent.
 */
package com.teldavex.converter.liverate.exchange.LandingPage.Model

import com.google.gson.annotations.SerializedName

data class CubeMain(

	@field:SerializedName("Cube")
	val cube: Cube? = null
)
