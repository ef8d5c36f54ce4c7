/*
 * Shows the client's email and contact numbers from a JSON client record kept in preferences, and
 * dials a number when it is tapped. onCreate sets up the binding, toolbar and click listeners,
 * then parses the stored JSON with Gson and splits the phone field on "/" or ",". When that gives
 * two or more numbers, the first two fill separate tappable texts and the call button is hidden;
 * otherwise the whole field fills the first text and the call button shows. onClick copies the
 * tapped text into selectedNumber, and callSelectedNumber hands it to callPhone.
 */
package com.renlavel.gps.tracker.view

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.hybrid.gps.R
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.UserClientData
import app.binding.ContactUsBinding
import app.login.AppPreferences

class ContactUsActivity : BaseActivity() , View.OnClickListener{
    /**
     * Set from the tapped view's text just before dialing; stays empty until the first click.
     */
    private var selectedNumber = ""

    lateinit var binding: ContactUsBinding

    private fun initClickListeners() {

        binding.callButton.setOnClickListener(this)
        binding.attendantNo1Text.setOnClickListener(this)
        binding.attendantNo2Text.setOnClickListener(this)

    }



    private fun setupToolbar(){
        setSupportActionBar(binding.titleLayout.myToolbar)
        supportActionBar?.setTitle(getString(R.string.contact_us_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.titleLayout.myToolbar.setNavigationIcon(R.drawable.back_action)
        binding.titleLayout.myToolbar.setNavigationOnClickListener { finish() }
    }

    override fun onClick(view: View?) {

        // The call button dials whatever the first attendant text shows, the same as tapping that
        // text.
        if (view?.id == R.id.contact_call_btn || view?.id == R.id.contact_attendent_no1) {
            selectedNumber = binding.attendantNo1Text.text.toString()
            callSelectedNumber()
        } else if (view?.id == R.id.contact_attendent_no2) {
            selectedNumber = binding.attendantNo2Text.text.toString()
            callSelectedNumber()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactUsBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        setupToolbar()
        initClickListeners()

        val clientDetail = AppPreferences.accessor.clientDetail
        val clientData = Gson().fromJson(clientDetail, UserClientData::class.java)

        binding.emailText.text = clientData.email

        // numbers may be separated by "/" or ","
        val contactNoList = clientData.phoneNo?.split(Regex("[/,]"))
        val contactNoArray = contactNoList?.toTypedArray()
        // A null phone field counts as size 0. For example, "111/222,333" splits into three parts,
        // so the first two are shown and the third falls to the empty else branch; "111" gives one
        // part and takes the else path.
        if((contactNoArray?.size ?: 0) > 1){
            binding.callButton.visibility = View.GONE
            contactNoArray?.indices?.forEach {  i ->
                when(i){
                    0->{
                        binding.attendantNo1Text.text = contactNoArray[0]
                    }
                    1->{
                        binding.attendantNo2Text.visibility = View.VISIBLE
                        binding.commaText.visibility = View.VISIBLE
                        binding.attendantNo2Text.text = contactNoArray[1]
                    }
                    else->{}
                }
            }

        }else {
            binding.callButton.visibility = View.VISIBLE
            // This branch shows the unsplit phone field as stored.
            binding.attendantNo1Text.text = clientData.phoneNo
        }
    }

    fun callSelectedNumber(){
        callPhone(selectedNumber)
    }

}
