package com.syneno.slideshow.utils

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Decides whether the consent (UMP) flow runs at start-up: it does for users in the EEA, the UK
 * and Switzerland, where ad personalisation needs consent first.
 */
object GDPRUtils {

    /**
     * ISO 3166 codes of the EU/EEA member states plus the UK and Switzerland.
     */
    private val CONSENT_COUNTRIES = setOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
        "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
        "IS", "LI", "NO", "GB", "CH"
    )

    /**
     * 1 when the device is in a consent country, 0 when no consent flow is needed. The SIM
     * country is trusted first, then the network country, then the device locale.
     */
    @JvmStatic
    fun isGDPR2(context: Context): Int {
        return if (getCountry(context) in CONSENT_COUNTRIES) 1 else 0
    }

    private fun getCountry(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val fromSim = try {
            telephony?.simCountryIso
        } catch (_: Exception) {
            null
        }
        if (!fromSim.isNullOrBlank()) return fromSim.uppercase(Locale.US)
        val fromNetwork = try {
            telephony?.networkCountryIso
        } catch (_: Exception) {
            null
        }
        if (!fromNetwork.isNullOrBlank()) return fromNetwork.uppercase(Locale.US)
        return context.resources.configuration.locales[0].country.uppercase(Locale.US)
    }
}
