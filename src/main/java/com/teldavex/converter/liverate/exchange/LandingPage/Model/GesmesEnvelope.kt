/*
 * Gson maps the envelope, where Cube leads through CubeMain and Cube to the CubeItem rate list,
 * beside namespace, subject and sender fields, each null if absent.
 */
package com.teldavex.converter.liverate.exchange.LandingPage.Model

import com.google.gson.annotations.SerializedName

data class GesmesEnvelope(

	@field:SerializedName("Cube")
	val cube: CubeMain? = null,

	@field:SerializedName("-xmlns")
	val xmlns: String? = null,

	@field:SerializedName("gesmes:subject")
	val gesmesSubject: String? = null,

	@field:SerializedName("-xmlns:gesmes")
	val xmlnsGesmes: String? = null,

	@field:SerializedName("gesmes:Sender")
	val gesmesSender: GesmesSender? = null
)
