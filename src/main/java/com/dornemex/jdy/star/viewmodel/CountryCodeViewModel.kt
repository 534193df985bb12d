/*
 * Reads country entries from a string array resource into the private countryCodes list, publishes
 * the full or filtered list through countryCodesLiveData, maps an index letter to a list position
 * and returns the chosen entry to the calling activity. loadCountryCodes must run first, since the
 * lookup and the filter both read the list it fills.
 */
package com.dornemex.jdy.star.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.model.CountryCodeBean

class CountryCodeViewModel : BaseViewModel() {

    /**
     * Holds the full list or the latest filter result, and is set to null when the resource array
     * is empty on a first load.
     */
    val countryCodesLiveData = MutableLiveData<ArrayList<CountryCodeBean>>()
    private var countryCodes: ArrayList<CountryCodeBean>? = null

    fun loadCountryCodes(context: Context) {
        val countryCodeContentStrArray = context.getResources().getStringArray(R.array.country_codes)
        if (countryCodeContentStrArray.isNotEmpty()) {
            countryCodes = ArrayList(countryCodeContentStrArray.size)

            // each entry is "name code firstLetter"
            for (countryCodeContent in countryCodeContentStrArray) {
                val split = countryCodeContent.split(" ").toTypedArray()
                // An entry that does not split into exactly three parts is dropped; for example, a
                // name containing a space gives four parts.
                if (split.size == 3) {
                    val bean = CountryCodeBean()
                    bean.name = split[0]
                    bean.code = split[1]
                    bean.firstLetter = split[2]
                    countryCodes!!.add(bean)
                }
            }
        }
        countryCodesLiveData.value = countryCodes
    }

    /**
     * Returns -1 when no entry has the letter; "#" and an unloaded list both give 0.
     */
    fun getPositionByLetter(letter: String): Int {
        if ("#" == letter) {
            return 0
        }
        val data = countryCodes ?: return 0
        return data.indexOfFirst { letter == it.firstLetter }
    }

    fun filterCountryCodes(filterChars: String) {
        val beans = countryCodes
        if (!beans.isNullOrEmpty()) {
            val newBeans = ArrayList<CountryCodeBean>()
            for (countryCode in beans) {
                // The match is a case-sensitive substring test, and an empty filter matches every
                // entry, which restores the full list.
                if (countryCode.name.contains(filterChars) || countryCode.code.contains(filterChars)) {
                    newBeans.add(countryCode)
                }
            }
            countryCodesLiveData.value = newBeans
        }
    }

    fun selectCountryCode(context: Activity, bean: CountryCodeBean?) {
        bean ?: return
        val intent = Intent().apply {
           putExtra("extra_coutry_codes", bean)
        }
        context.setResult(Activity.RESULT_OK, intent)
        context.finish()
    }
}
