/*
 * Shows a dialog that lists the users stored in Realm and lets the host pick one, add one or
 * delete one. Names are loaded in onCreate into userNames, and userMap keeps the full record for
 * each name so a picked name can be turned back into its record. onItemClick hands the record to
 * the listener and closes the dialog. onUserClick deletes the user at a position unless it is the
 * current user, then reloads and hands the new list to the adapter. The swipe callback is attached
 * both as a touch helper and, through CanvasDecoration, as a painter over the list.
 */
package app.login

import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserListBinding
import com.hybrid.gps.R
import com.renlavel.gps.tracker.model.LoginedUserDao

class LoggedUsersDialog : DialogFragment(),
    UserListAdapter.OnItemClickListener, SwipeCallback.SwipeListener {
    lateinit var binding: UserListBinding
    private var userNames: List<String>? = null
    private var userMap: HashMap<String, LoginedUserDao> = hashMapOf()
    var listener: LoggedUsersListener? = null

    private fun onAddUserClick(view: View) {
        // At most five stored users are allowed, and a null list counts as zero. With five names a
        // toast is shown; with four the listener is asked to add a user.
        if ((userNames?.size ?: 0) >= 5) {
            Toast.makeText(
                activity,
                "are allow only 5 users logged in at a time",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            listener?.onAddUserRequested()
        }
    }

    private var adapter: UserListAdapter? = null
    /**
     * Deletes the record whose name is at the given position in userNames, inside one Realm
     * transaction, and returns the reloaded names. With a null Realm every step is skipped and the
     * reload returns an empty list.
     */
    fun removeUser(position: Int): List<String> {
        val realm = RealmHelper().realmInstance
        realm?.beginTransaction()
        val user = realm?.where(LoginedUserDao::class.java)?.equalTo("userName", userNames?.get(position))?.findFirst() as LoginedUserDao?
        user?.deleteFromRealm()
        realm?.commitTransaction()
        return loadUsers()

    }

    fun loadUsers(): List<String> {
        val realm = RealmHelper().realmInstance
        // The map is rebuilt on every load so that deleted users drop out. If two records share a
        // name, the one seen last is kept.
        userMap = hashMapOf()
        val items = realm?.where(LoginedUserDao::class.java)?.findAll()
        items?.forEach { item ->
            userMap.put(item.getUserName(), item)
        }
        // Names come from the HashMap keys, so the list order follows the map rather than the
        // database.
        return ArrayList(userMap.keys)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userNames = loadUsers()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.logined_users_dialog_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = UserListBinding.bind(view)
        adapter = UserListAdapter(
            activity,
            userNames
        )
        adapter?.setItemClickListener(this)
        binding.usersList.layoutManager = LinearLayoutManager(activity)
        binding.usersList.adapter = adapter
        binding.addUserButton.setOnClickListener { onAddUserClick(it) }
        val swipeCallback = SwipeCallback(this)
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.usersList)
        // The decoration lets the swipe callback draw on top of the list after the items are
        // drawn.
        binding.usersList.addItemDecoration(CanvasDecoration(swipeCallback))
    }

    override fun onUserClick(position: Int) {
        // Deleting the user currently stored in preferences is refused. The template turns a null
        // stored name into the text null before the comparison.
        if ("${AppPreferences.accessor.getUserName()}" == userNames?.get(position)) {
            Toast.makeText(
                activity,
                "switch user first",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // userNames is replaced by the reloaded list before that list goes to the adapter, so
            // later positions index the same list the adapter shows.
            userNames = removeUser(position)
            adapter?.setItems(userNames!!)
        }
    }

    override fun onItemClick(userName: String?) {
        // The full record is found by name, and an unknown name passes null to the listener.
        listener?.onUserPicked(userMap[userName])
        dismiss()
    }

    class CanvasDecoration(private val callback: SwipeCallback) :
        RecyclerView.ItemDecoration() {

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(c, parent, state)
            callback.drawOver(c)
        }
    }

    interface LoggedUsersListener {
        fun onUserPicked(user: LoginedUserDao?)
        fun onAddUserRequested()
    }

    companion object {
        fun newInstance() =
            LoggedUsersDialog()
    }
}
