/*
 * Base login screen that forwards an already-stored session to the screen from createNextIntent,
 * shows a non-cancelable location disclosure when fine location is missing, and offers saved
 * usernames as autocomplete suggestions read from Realm. The activity holds one Realm instance,
 * opened by setupUserSuggestions and closed in onDestroy; saveUserLogin, updateUserPassword and
 * attemptLogin all use it through safe calls, so before setupUserSuggestions runs they read and
 * write nothing. attemptLogin shows the loading overlay, applies the cap on logged-in accounts and
 * passes credentials to the presenter, whose results come back through showError, hideProgress and
 * navigateToHome.
 */
package app.login2

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Toast
import app.callbacks.ValueCallback
import app.errors.ApiError
import app.login.AppPreferences
import app.login.LocationPermissionHelper
import app.login.LoginPresenter
import app.login.RealmHelper
import app.reports.PermissionDialogFragment
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.PermissionTypes
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.LoginedUserDao
import com.renlavel.gps.tracker.model.UserLoginDao
import io.realm.Realm
import io.realm.RealmResults

abstract class LoginActivity : BaseActivity(), LocationPermissionHelper.LocationCallback,
    LoginPresenter.LoginView, ValueCallback<PermissionTypes?> {
    /**
     * Null until setupUserSuggestions opens it and again after onDestroy.
     */
    private var realm: Realm? = null
    /**
     * Every stored UserLoginDao row, re-queried on each setupUserSuggestions call.
     */
    lateinit var realmResults: RealmResults<UserLoginDao>
    private var adapter: ArrayAdapter<String?>? = null
    /**
     * Maps each saved username to its saved password; rebuilt from scratch by setupUserSuggestions
     * and writable only inside this class.
     */
    var userPasswordMap: MutableMap<String?, String?>? = null
        private set
    private var userNames: MutableList<String?>? = null
    /**
     * Assigned in onCreate, so it must not be read before super.onCreate completes in a subclass.
     */
    open lateinit var loginUtilityRef: LoginPresenter

    private fun showLocationDisclosure() {
        // The fragment reports the user's answer back through onValue, and being non-cancelable it
        // cannot be dismissed without an answer.
        PermissionDialogFragment.newInstance(PermissionTypes.LOCATION.permission).let {
            it.setListener(this@LoginActivity as ValueCallback<PermissionTypes>)
            it.isCancelable = false
            it.show(supportFragmentManager, "prominent disclosure")
        }
    }

    // Skips the login screen when a session is already stored.
    private fun redirectIfLoggedIn() {
        // navigateToHome finishes the activity, but onCreate still continues after this returns,
        // so the permission check and presenter setup below run as well.
        if (AppPreferences.accessor.isLoggedIn()) {
            navigateToHome()
        }
    }

    override fun onOtpSubmitted() {
        loadingAnimation.show()
    }

    /**
     * The overlay is hidden for every call, and only a non-null error reaches handleError.
     */
    override fun showError(error: ApiError?) {
        loadingAnimation.hide()
        if (error != null) {
            handleError(error)
        }
    }


    override fun hideProgress() {
        loadingAnimation.hide()
    }

    override fun navigateToHome() {
        // The next screen is started before finish, so finish removes this login screen from the
        // back stack.
        startActivity(createNextIntent())
        loadingAnimation.hide()
        finish()
    }

    abstract fun createNextIntent(): Intent?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        redirectIfLoggedIn()
        // The disclosure comes first; the actual permission request is only registered once the
        // user answers it in onValue.
        if (!LocationPermissionHelper.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationDisclosure()
        }

        loginUtilityRef = LoginPresenter(this, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the field turns later safe-call writes into no-ops instead of using a closed
        // instance.
        realm?.close()
        realm = null
    }

    override fun onLocationPermissionResult(result: Boolean) {
        // A grant needs no feedback; only a denial shows the long toast.
        if (!result) {
            Toast.makeText(
                this,

                resources.getString(R.string.Please_provide_location_permission_for_better_results),
                Toast.LENGTH_LONG
            ).show()

        }
    }


    override fun onValue(data: PermissionTypes?) {
        // Only a LOCATION answer registers this activity for the permission result; any other
        // value is ignored.
        if (data === PermissionTypes.LOCATION) {
            setPermissionCallback(this)

        }
    }


    fun setupUserSuggestions(mUserName: AutoCompleteTextView?) {
        // Any instance from an earlier call is closed before a new one is opened, so repeated
        // calls keep a single open Realm.
        realm?.close()
        realm = RealmHelper().getRealmInstance()
        userPasswordMap = HashMap()
        userNames = ArrayList()
        realm?.where(UserLoginDao::class.java)?.findAll()?.let {
            realmResults = it
        }

        // With no saved logins the field gets no adapter and the map and list stay empty.
        if (realmResults.size > 0) {
            for (userDao in realmResults) {
                userPasswordMap!![userDao?.userName] = userDao?.password
                // toString turns a null username into the text "null" in the suggestion list,
                // while the map key stays null.
                userNames!!.add(userDao?.userName.toString())
            }
            val suggestionAdapter = ArrayAdapter(
                this, android.R.layout.simple_expandable_list_item_1, userNames!!
            )
            adapter = suggestionAdapter
            mUserName?.setAdapter(suggestionAdapter)
            // A threshold of 1 shows suggestions after the first typed character.
            mUserName?.threshold = 1
        }
    }

    fun hideKeyboard() {
        val view = getCurrentFocus()
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun saveUserLogin(mUserName: AutoCompleteTextView, mPassword: EditText) {
        // copyToRealmOrUpdate must run inside a write transaction, hence the begin and commit
        // around it.
        realm?.beginTransaction()
        val userDao = UserLoginDao()
        userDao.userName = mUserName.text.toString()
        userDao.password = mPassword.text.toString()
        realm?.copyToRealmOrUpdate(userDao)
        realm?.commitTransaction()
    }

    fun updateUserPassword(mUserName: AutoCompleteTextView, mPassword: EditText) {
        realm?.beginTransaction()
        // The object found is managed, so setting its password inside the transaction writes it;
        // when no row matches, nothing changes but the transaction is still committed.
        val userDao = realm?.where(UserLoginDao::class.java)
            ?.equalTo("userName", mUserName.text.toString())?.findFirst() as UserLoginDao?
        userDao?.password = mPassword.text.toString()
        realm?.commitTransaction()
    }


    fun attemptLogin(mUserName: String?, mPassword: String?) {
        // The overlay is shown before the cap check, so it stays up while the alert below is open.
        onOtpSubmitted()
        val loggedUsers: RealmResults<LoginedUserDao>? = realm?.where(LoginedUserDao::class.java)?.findAll()
        // An account already in the logged-in list may log in again even at the cap: with five
        // stored users and a name among them, the call goes straight to login.
        val isContainsUser: Boolean = loggedUsers?.any { it.userName == mUserName } ?: false
        // At most five accounts may stay logged in on the device.
        if ((loggedUsers?.size ?: 0) >= 5 && !isContainsUser) {
            // The dialog's only button evicts one stored account and then logs in.
            AlertDialog.Builder(this).setTitle("Alert")
                .setMessage("Maximum 5 logged in users are allowed.")
                .setPositiveButton(
                    "OK"
                ) { dialog: DialogInterface?, which: Int ->
                    replaceUserAndLogin(
                        loggedUsers,
                        mUserName,
                        mPassword,
                        dialog ,
                        which
                    )
                }.show()
        } else {
            loginUtilityRef.login(mUserName, mPassword)
        }
    }

    private fun replaceUserAndLogin(
        loggedUsers: RealmResults<LoginedUserDao>?,
        mUserName: String?,
        mPassword: String?,
        dialog: DialogInterface?,
        which: Int,
    ) {
        realm?.beginTransaction()
        // Removes whichever row the query returns first; the deletion has to happen inside the
        // transaction.
        loggedUsers?.firstOrNull()?.deleteFromRealm()
        realm?.commitTransaction()
        // Runs after the commit, so the login sees the reduced account list.
        loginUtilityRef.login(mUserName, mPassword)
    }
}
