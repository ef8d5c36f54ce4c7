/*
 * Shows a fuel price screen with a back-arrow toolbar and a tab bar whose selection swaps the
 * fragment held in frame_layout. onCreate puts a city fuel price fragment in place first, then
 * stores supportFragmentManager in fragmentManagerHolder. Afterwards onTabSelected creates a fresh
 * fragment for tab 0 or 1 and replaces the container's content through that stored manager.
 */
package com.renlavel.gps.tracker.fuel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.FuelPriceBinding
import app.fuel.report.CityFuelPriceFragment
import app.fuel.report.FuelScreenFragment
import app.fuel.report.SecondTabFuelPriceFragment
import com.google.android.material.tabs.TabLayout
import com.hybrid.gps.R

class FuelPriceActivity : FuelScreenFragment(), TabLayout.OnTabSelectedListener {
    private var currentFragment: Fragment? = null
    override var fragmentManagerHolder: FragmentManager? = null
    lateinit var binding: FuelPriceBinding

    private fun setupToolbar() {
        setSupportActionBar(binding.myToolbar)
        supportActionBar?.title = "Fuel Price"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.myToolbar.setNavigationIcon(R.drawable.back_action)
        // The back arrow ends this screen by calling finish through handleNavigationClick.
        binding.myToolbar.setNavigationOnClickListener { view -> handleNavigationClick(this, view) }
    }

    private fun handleNavigationClick(activity: FuelPriceActivity, view: View) {
        activity.finish()
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Each selection builds a new fragment instance, so a tab's fragment state is not kept
        // between switches.
        when (tab.position) {
            0 -> {
                currentFragment = CityFuelPriceFragment()
            }

            1 -> {
                currentFragment = SecondTabFuelPriceFragment()
            }

            else -> {}
        }
        // Until onCreate assigns fragmentManagerHolder, the null-safe calls skip the transaction,
        // so no fragment is shown.
        currentFragment?.let { fragment ->
            fragmentManagerHolder?.beginTransaction()?.replace(R.id.frame_layout, fragment)
                    ?.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FuelPriceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        binding.tabLayout.addOnTabSelectedListener(this)
        currentFragment = CityFuelPriceFragment()
        // This is assigned after the tab listener is registered, so a selection that runs before
        // this line changes nothing.
        fragmentManagerHolder = supportFragmentManager
        fragmentManagerHolder?.beginTransaction()
                ?.replace(R.id.frame_layout, currentFragment as CityFuelPriceFragment)?.commit()
    }
}
