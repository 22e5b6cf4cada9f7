/*
 * One class stands in for several unrelated callbacks and containers. An integer kind is fixed at
 * construction, and a shared delegate field holds an object whose type depends on that kind. Each
 * constructor sets the two together. Each method then casts delegate to the one type it needs, so
 * a method works only on an object built with a matching delegate. Content methods wrap a platform
 * ContentInfo builder or result, and connection callbacks forward to handlers or a ServiceClient.
 * Header methods treat an ArrayList of strings as alternating name and value entries, and the menu
 * and accessibility callbacks operate on a navigation drawer.
 */
package app.clipboard


import content.InputContentHolder

import viewcompat.ContentBuilder
import viewcompat.ContentPayload
import viewcompat.ContentSource

import androidx.core.view.accessibility.AccessibilityViewCommand

import gmsapi.ConnectionFailedHandler
import gmsapi.ConnectionHandler

import pool.TimedPool

import android.animation.Animator
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipDescription
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout

import app.purchase.CancelClickListener
import app.purchase.DialogClickListener
import app.purchase.ProfileResponseHandler

import androidx.core.util.Preconditions

import com.ats.onlinecourse.R
import com.ats.onlinecourse.payment.Plan_view
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import com.google.android.material.navigation.NavigationView

import contentapi.ContentInfoApi

import androidx.emoji2.viewsintegration.EmojiTextViewHelper

import gmsclient.ConnectionCallbacks
import gmsclient.FailureListener
import gmsclient.ReportCallbacks
import gmsclient.ServiceClient

import gmscommon.ConnectionStatus


import http.DefaultHandler
import http.HeaderList

import inputcontent.PlatformInputContent

import androidx.appcompat.view.menu.MenuBuilder

import androidx.core.os.CancellationSignal

import tasks.Scheduler

import java.util.concurrent.ThreadFactory

import util.Validation

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

// One holder for several roles: kind selects the role, delegate holds the wrapped object.
class MultiDelegate : MenuBuilder.Callback, ContentBuilder, ContentSource, ReportCallbacks, ConnectionCallbacks, FailureListener, AccessibilityViewCommand, CancellationSignal.OnCancelListener {

    /**
     * Fixed once set; toString and onCancel switch on it, while every other method depends only on
     * the runtime type of delegate.
     */
    @JvmField
    val kind: Int
    /**
     * Stays null when the (Int, Boolean) constructor is used, so any method that casts it to a
     * non-null type then fails.
     */
    @JvmField
    var delegate: Any? = null


    /**
     * Kind 6 holds a ContentInfo.Builder, which setFlags, setLinkUri, setExtras and build cast
     * to. The getters cast to ContentInfo and work only on kind 7.
     */
    constructor(data: ClipData, i: Int) {
        kind = 6
        delegate = ContentInfoApi.newBuilder(data, i)
    }

    /**
     * On API 25 and above this wraps the platform input-content type; below that it uses
     * InputContentHolder, which takes an extra argument of 1.
     */
    constructor(uri: Uri, description: ClipDescription, uri1: Uri) {
        kind = 9
        delegate = if (Build.VERSION.SDK_INT >= 25) PlatformInputContent(uri, description, uri1) else InputContentHolder(uri, description, uri1, 1)
    }

    constructor(info: ContentInfo) {
        kind = 7
        delegate = info
    }

    /**
     * The caller picks both kind and delegate, and nothing checks that they match.
     */
    constructor(i1: Int, o: Any?) {
        kind = i1
        delegate = o
    }

    constructor(i1: Int, z: Boolean) {
        kind = i1
    }



    // NavigationView
    override fun onMenuModeChange(menu: MenuBuilder) {}

    /**
     * Meant for kind 7; a null delegate casts to a null result rather than throwing.
     */
    override fun getContentInfo(): ContentInfo? {
        return delegate as ContentInfo?
    }

    override fun setFlags(flags: Int) {
        ContentInfoApi.setFlags(delegate as ContentInfo.Builder, flags)
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoApi.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    override fun getClip(): ClipData? {
        return (delegate as ContentInfo).getClip()
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoApi.setExtras(delegate as ContentInfo.Builder, extras)
    }

    /**
     * The built ContentInfo goes through the kind-7 constructor, so a kind-6 builder produces a
     * result whose getters work.
     */
    override fun build(): ContentPayload {
        return ContentPayload(MultiDelegate((delegate as ContentInfo.Builder).build()))
    }

    override fun getFlags(): Int {
        return (delegate as ContentInfo).getFlags()
    }

    override fun getSource(): Int {
        return (delegate as ContentInfo).getSource()
    }

    /**
     * Only kind 7 prints the wrapped ContentInfo; every other kind falls back to the default
     * identity string.
     */
    override fun toString(): String {
        return when (kind) {
            7 -> {
                "ContentInfoCompat{${delegate as ContentInfo?}}"
            }
            else -> {
                super.toString()
            }
        }
    }

    companion object {
        /**
         * Volatile makes a write from one thread visible to readers on others; nothing in this
         * class assigns it.
         */
        @JvmField
        @Volatile
        var instance: MultiDelegate? = null
    }

    override fun onConnectionFailed(b: ConnectionStatus?) {
        (delegate as ConnectionFailedHandler).onConnectionFailed(b)
    }

    /**
     * A status code of 0 counts as success and asks the client for its remote service with its own
     * scopes; any other code goes to the client's failedListener, if one is set.
     */
    override fun onReportServiceBinding(b: ConnectionStatus) {
        val accept = b.statusCode == 0
        val `object` = delegate as ServiceClient
        if (accept) {
            `object`.getRemoteService(null, `object`.getScopes())
            return
        }
        val listener = `object`.failedListener
        listener?.onConnectionFailed(b)
    }

    /**
     * Supplies a default delegate by kind: 8 gets a copy-on-write list, 17 a TimedPool on the
     * default scheduler in minutes, 18 a list used by the header methods, 19 the shared
     * DefaultHandler, 24 an insertion-ordered set. For example, MultiDelegate(3) holds an empty
     * HashSet.
     */
    constructor(i1: Int) {
        kind = i1
        when (i1) {
            8 -> {
                delegate = CopyOnWriteArrayList<Any>()
                HashMap<Any, Any>()
            }
            17 -> {
                val timeUnit = TimeUnit.MINUTES
                val limiter = TimedPool(Scheduler.DEFAULT, timeUnit)
                delegate = limiter
            }
            18 -> {
                // Twenty slots hold ten name and value pairs before the list has to grow.
                val capacity = 20
                delegate = ArrayList<Any>(capacity)
            }
            19 -> {
                val LOG = DefaultHandler.INSTANCE
                delegate = LOG
            }
            24 -> {
                delegate = LinkedHashSet<Any>()
            }
            else -> {
                delegate = HashSet<Any>()
            }
        }
    }

    override fun onConnectionSuspended(mode: Int) {
        (delegate as ConnectionHandler).onConnectionSuspended(mode)
    }

    override fun onConnected() {
        (delegate as ConnectionHandler).onConnected()
    }

    /**
     * A null delegate throws at the non-null assertion below.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val mcontent = delegate as DrawerLayout?
        mcontent!!
        // True is returned only when both checks pass and the drawer has been closed.
        if (mcontent.isDrawerOpen(view)) {
            // A drawer locked open is left as it is, and the method returns false.
            if (mcontent.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                mcontent.closeDrawer(view, true)
                return true
            }
        }
        return false
    }

    /**
     * The delegate supplies the activity that is used for the toast, the new activities, the
     * dialog and the drawer.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val currentListener = delegate
        val listener = currentListener as ProfileResponseHandler?
        if (listener != null) {
            val id = item.getItemId()
            val activity = listener.activity
            if (id == R.id.nav_home) {
                Toast.makeText(activity, "Home", Toast.LENGTH_SHORT).show()
            } else if (id == R.id.rateApp) {
                val intent = Intent(activity, Plan_view::class.java)
                activity.startActivity(intent)
            } else if (id == R.id.logout) {
                val builder = AlertDialog.Builder(activity)
                // The positive button gets a listener built with the profile handler, and the
                // negative button a cancel listener of kind 4.
                builder.setTitle("\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u098f\u0995\u09be\u0989\u09a8\u09cd\u099f \u09b2\u0997\u0985\u0989\u099f \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u09a8 ?").setIcon(R.drawable.logout).setPositiveButton("YES", DialogClickListener(3, listener)).setNegativeButton("No", CancelClickListener(4)).show()
            } else if (id == R.id.shareApp) {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND // 1. অ্যাকশন সেট করুন
                    putExtra(Intent.EXTRA_TEXT, "Share app") // 2. শেয়ার করার টেক্সট
                    type = "text/plain" // 3. ডেটা টাইপ উল্লেখ করুন (টেক্সট)
                }
                val chooser = Intent.createChooser(shareIntent, "Choose One")
                activity.startActivity(chooser)
            } else if (id != R.id.nav_close) {
                // Items other than these are not handled and leave the drawer open
                return false
            }
            // Reached for the four handled items and for nav_close; the method still returns false
            // after closing the drawers.
            activity.drawerLayout.closeDrawers()
        }
        return false
    }


    /**
     * There are no core threads, the maximum is unbounded, and idle threads end after 60 seconds.
     * The SynchronousQueue holds no tasks, so a submission made while every thread is busy starts
     * a new thread.
     */
    constructor(threadFactory: ThreadFactory) {
        kind = 22
        delegate = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory
        )
    }

    /**
     * The null check runs before the helper is built, so a null view fails with this message.
     */
    constructor(text: EditText) {
        kind = 20;
        Preconditions.checkNotNull(text, "editText cannot be null");
        delegate = EmojiEditTextHelper(text)
    }

    constructor(view: TextView) {
        kind = 21
        Preconditions.checkNotNull(view, "textView cannot be null")
        delegate = EmojiTextViewHelper(view)
    }

    /**
     * Appends the name, then the trimmed value, so the list keeps an even size. Each even index
     * holds a name and the next index holds its value.
     */
    fun addPair(name: String, value: String) {
        delegate.let {
            val requests = delegate as ArrayList<String>
            requests.add(name)
            requests.add(value.trim())
        }
    }

    /**
     * Both validations run before anything is appended.
     */
    fun add(name: String, value: String) {
        Validation.checkName(name)
        Validation.checkValue(value, name)
        addPair(name, value)
    }

    /**
     * The search starts at index 1, so a leading colon belongs to the name. For example,
     * ":path:/a" gives the name ":path" and the value "/a". A line without a later colon, such as
     * ":foo", loses its leading colon and is stored under an empty name. An empty line throws when
     * line[0] is read.
     */
    fun addLine(line: String) {
        var line = line
        val index = line.indexOf(':', 1)
        if (index != -1) {
            addPair(line.substring(0, index), line.substring(index + 1))
        } else {
            if (line[0] == ':') {
                line = line.substring(1)
            }
            addPair("", line)
        }
    }

    /**
     * Scans the names from the end, comparing without case, so the value added last wins. For
     * example, in [A, 1, a, 2], getValue("A") matches at index 2 and returns "2".
     */
    fun getValue(name: String): String? {
        val requests = delegate as ArrayList<String>
        for (i in requests.size - 2 downTo 0 step 2) {
            if (name.equals(requests[i], true)) {
                return requests[i + 1]
            }
        }
        return null
    }

    /**
     * Each match removes the name and its value. Stepping back by 2 before the usual step forward
     * keeps i at the same index, so the pair that shifted into it is checked next. For example,
     * [x, 1, x, 2] empties in two passes at index 0.
     */
    fun removeAll(name: String) {
        var i = 0
        while (i < (delegate as ArrayList<String?>).size) {
            if (name.equals((delegate as ArrayList<String>).get(i), ignoreCase = true)) {
                (delegate as ArrayList<*>).removeAt(i)
                (delegate as ArrayList<*>).removeAt(i)
                i -= 2
            }
            i += 2
        }
    }

    /**
     * Copies the alternating list into an array, so later changes to the list do not reach the
     * returned HeaderList.
     */
    fun toHeaders(): HeaderList {
        val strings = (delegate as ArrayList<String>).toTypedArray<String>()
        return HeaderList(strings)
    }

    override fun onCancel() {
        // Kind 25 holds an Animator, which is ended; other kinds hold nothing to finish.
        when (kind) {
            25 -> {
                (delegate as Animator).end()
            }
        }
    }
}
