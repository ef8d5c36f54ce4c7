/*
 * Base vault screen that pairs a VaultPresenter with S3 image downloads. onCreate builds Cognito
 * credentials, then the S3 client, then the TransferUtility, and reads the vault id, category and
 * stored user details. requestUpload asks the presenter for the category's vault. onVaultResult
 * rebuilds the grid with one tile per document and an add tile, and showTitle downloads a tile's
 * image into the cache dir, redrawing the grid when the download finishes. onAddImage passes the
 * same ids and the vault on to the upload screen.
 */
package com.renlavel.gps.tracker.vault

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.google.gson.Gson
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.GridViewItem
import com.renlavel.gps.tracker.model.UserClientData
import com.renlavel.gps.tracker.model.Vault
import app.errors.ApiError
import app.login.AppConstants
import app.login.AppPreferences
import app.login.GpsLog
import vaultapi.VaultPresenter
import vaultapi.VaultView
import java.io.File

abstract class AbstractVaultActivity : BaseActivity(), VaultView, GridAdapter.ItemActionListener {
    private var s3Client: AmazonS3? = null
    private var transferUtility: TransferUtility? = null
    private var presenter: VaultPresenter? = null
    private var vaultId: String? = null
    private var category: String? = null
    private var userData: UserClientData? = null
    private var vault: Vault? = null
    private var gridItems: MutableList<GridViewItem?>? = null

    var gridAdapter: GridAdapter? = null
        private set
    /**
     * Only the file of the most recent showTitle call is kept.
     */
    private var cacheFile: File? = null

    // AWS S3 bucket name
    private val BUCKET_NAME = "tb-image"

    /**
     * initCredentials must run before initTransferUtility, because the transfer utility is built
     * from s3Client.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initCredentials()
        initTransferUtility()
        presenter = VaultPresenter(this)
        // The vault id comes from the vehicleNoKey extra and the category from vehicleIdKey, and
        // onAddImage forwards them under the same keys.
        vaultId = intent.getStringExtra(AppConstants.vehicleNoKey)
        category = intent.getStringExtra(AppConstants.vehicleIdKey)

        val jsonDataS = AppPreferences.accessor.clientDetail
        val clientData = Gson()
        // Gson returns null for null JSON. A null user or username then becomes the text "null" at
        // the start of every tile key.
        userData = clientData.fromJson(jsonDataS, UserClientData::class.java)

        gridItems = ArrayList()
        gridAdapter = GridAdapter(this)
    }

    fun initS3Client(credentialsProvider: CognitoCachingCredentialsProvider?) {
        s3Client = AmazonS3Client(credentialsProvider)
        (s3Client as AmazonS3Client).setRegion(Region.getRegion(Regions.AP_SOUTH_1))
    }

    fun requestUpload() {
        // Only the category is sent; the result arrives in onVaultResult.
        presenter?.loadVault(category)
    }

    override fun showTitle(imageKey: String?) {
        // The object key doubles as a cache path. For example, key "ab/x.jpg" (user "ab", file
        // "x.jpg") gives the file cacheDir/ab/x.jpg, where the grid looks for the tile's image.
        val key = imageKey.toString()
        cacheFile = File(this.cacheDir, key)
        // Initiate the download
        val transferObserver = transferUtility?.download(
            BUCKET_NAME,
            key,
            cacheFile
        )
        // Check the transfer state in the download observer
        transferObserver?.setTransferListener(
            object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState?) {
                    GpsLog.instance.logError("Downloading----------------")
                    // Only COMPLETED triggers a redraw; progress and errors are only logged.
                    if (state == TransferState.COMPLETED) gridAdapter?.notifyDataSetChanged()
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    GpsLog.instance.logError("Downloading progress changed--------------")
                }

                override fun onError(id: Int, ex: Exception?) {
                    GpsLog.instance.logError("Error in Downloading--------")
                }
            }
        )
    }

    fun initCredentials() {
        val credentialsProvider = CognitoCachingCredentialsProvider(
            applicationContext,
            "ap-south-1:YOUR_IDENTITY_POOL_ID",  /* Identity pool ID */
            Regions.AP_SOUTH_1 /* Region */
        )
        initS3Client(credentialsProvider)
    }

    /**
     * Appends to gridItems without clearing it, so callers clear first. For example, username
     * "ab", pollution "p.jpg", no other fields and other ["a.png"] give "ab/p.jpg" Pollution,
     * "ab/a.png" titled a.png, and then an add tile, for three items.
     */
    fun buildGridItems() {
        if (vault?.pollution != null) {
            if (gridItems != null) gridItems!!.add(
                GridViewItem(
                    userData?.username + "/" +
                        vault?.pollution, "Pollution", 1
                )
            )
        }
        if (vault?.insurance != null) {
            if (gridItems != null) gridItems!!.add(
                GridViewItem(
                    userData?.username + "/" +
                        (vault?.insurance ?: 0), "Insurance", 1
                )
            )
        }
        if (vault?.roadTax != null) {
            if (gridItems != null) gridItems!!.add(
                GridViewItem(
                    userData?.username + "/" +
                        (vault?.roadTax ?: 0), "RoadTax", 1
                )
            )
        }
        if (vault?.fitness != null) {
            if (gridItems != null) gridItems!!.add(
                GridViewItem(
                    userData?.username + "/" +
                        (vault?.fitness ?: 0), "Fitness", 1
                )
            )
        }

        val others = vault?.other
        // Each extra document uses its own value as the tile title.
        if (others != null) for (other in others) {
            if (gridItems != null) gridItems!!.add(GridViewItem(userData?.username + "/" + other, other, 1))
        }
        // The add tile (type 2) appears only while fewer than ten tiles exist, so a vault with ten
        // or more documents gets none.
        if ((gridItems?.size ?: 0) < 10) {
            val addItem = GridViewItem(2)
            if (gridItems != null) gridItems!!.add(addItem)
        }
        if ((gridItems?.size ?: 0) > 0) {
            gridAdapter?.setItems(gridItems)
        } else Toast.makeText(this, "not available images", Toast.LENGTH_SHORT).show()
    }

    fun initTransferUtility() {
        transferUtility = TransferUtility(s3Client, applicationContext)
    }

    override fun onVaultResult(response: ApiResponseModel<Vault>?, error: ApiError?) {
        if (error == null) {
            vault = response?.data
            // Clearing before rebuilding keeps repeated results from duplicating tiles. On error
            // the previous vault and grid stay as they were.
            gridItems?.clear()
            buildGridItems()
        } else handleError(error)
    }

    override fun onItemClick(gridViewItem: GridViewItem?) {
        startActivity(Intent(this, VaultItemDetailActivity::class.java))
    }

    override fun onAddImage() {
        val intent = Intent(this, VaultImageUploadActivity::class.java)
        intent.putExtra(AppConstants.vehicleNoKey, vaultId)
        intent.putExtra(AppConstants.vehicleIdKey, category)
        // vault is still null if no vault result has arrived yet.
        intent.putExtra(AppConstants.transferableModelKey, vault)
        startActivity(intent)
    }
}
