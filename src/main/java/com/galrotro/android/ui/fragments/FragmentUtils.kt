/*
 * Extension helpers for fragments: error snackbars anchored on a chosen view, lookup of
 * dependencies through a chain of InstanceProvider owners, find-or-create of tagged fragments and
 * dialogs, and guarded activity starts. Every showError overload turns a resource id or an
 * ApiError into text and ends in one of the two CharSequence overloads, which build the snackbar
 * through ViewUtils. The instance lookups ask the fragment itself first, then each ancestor
 * fragment from nearest outward, then the host activity, and stop at the first non-null result.
 */
@file:JvmName("FragmentUtils")

package com.galrotro.android.ui.fragments

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.domain.common.model.error.ApiError

/**
 * Shared display time, in milliseconds, for every error snackbar built here.
 */
private const val DURATION_ERROR_MESSAGE_MS = 4000

/**
 * A fragment implementing ErrorParentViewProvider chooses where the snackbar attaches; otherwise
 * its root view is used, which is null before the view is created or after it is destroyed.
 */
private fun getErrorParentView(fragment: Fragment): View? {
  return if (fragment is ErrorParentViewProvider) {
    fragment.errorParentView
  } else {
    fragment.view
  }
}

fun Fragment.showError(text: CharSequence?) {
  ViewUtils.makeErrorSnackbar(
    getErrorParentView(this),
    text,
    DURATION_ERROR_MESSAGE_MS
  ).show()
}

fun Fragment.showError(
  text: CharSequence?,
  action: CharSequence?,
  onClickListener: View.OnClickListener?
) {
  ViewUtils.makeErrorSnackbar(
    getErrorParentView(this),
    text,
    DURATION_ERROR_MESSAGE_MS
  ).setAction(action, onClickListener)
      .show()
}

fun Fragment.showError(@StringRes text: Int) {
  showError(getString(text))
}

fun Fragment.showError(error: ApiError) {
  showError(error.verboseMessageOrMessageIfEmpty)
}

fun Fragment.showError(@StringRes text: Int, @StringRes action: Int, onClickListener: View.OnClickListener?) {
  showError(getString(text), getString(action), onClickListener)
}

/**
 * The ApiError overloads prefer the verbose message and fall back to the plain message when the
 * verbose one is empty.
 */
fun Fragment.showError(error: ApiError, @StringRes action: Int, onClickListener: View.OnClickListener?) {
  showError(error.verboseMessageOrMessageIfEmpty, getString(action), onClickListener)
}

/**
 * The visited list records only fragment classes, in the order they were asked, so the exception
 * names the path searched. For example, a child inside a parent where neither provides T lists the
 * child, then the parent; the activity is asked but not listed.
 */
inline fun <reified T : Any> Fragment.requireInstance(): T {
  val visited = ArrayList<Class<*>>()

  val visit: (Class<*>) -> Unit = {
    visited.add(it)
  }

  var instance: T? = null

  // visit the current fragment
  visit(this.javaClass)
  if (this is InstanceProvider) {
    instance = provideInstance(T::class.java)
  }

  // visit the parent fragments
  if (instance == null) {
    var parent: Fragment? = parentFragment

    while (parent != null) {
      visit(parent.javaClass)
      if (parent is InstanceProvider) {
        // A provider that returns null does not end the walk, and the next ancestor is asked.
        instance = parent.provideInstance(T::class.java)
        if (instance != null) {
          break
        }
      }
      parent = parent.parentFragment
    }
  }

  // visit the activity
  if (instance == null) {
    if (activity is InstanceProvider) {
      instance = (activity as? InstanceProvider)?.provideInstance(T::class.java)
    }
  }

  if (instance == null) {
    throw IllegalArgumentException("Required instance was not found; visited ${visited.joinToString(", ") { it.name }}")
  }

  return instance
}

/**
 * Uses the same search order as requireInstance but returns null instead of throwing. The optional
 * visited callback receives each fragment class before that fragment is asked.
 */
inline fun <reified T : Any> Fragment.findInstance(noinline visited: ((Class<*>) -> Unit)? = null): T? {
  visited?.invoke(this.javaClass)
  (this as? InstanceProvider)?.provideInstance(T::class.java)?.let { return it }

  var parent: Fragment? = parentFragment

  while (parent != null) {
    visited?.invoke(parent.javaClass)
    (parent as? InstanceProvider)?.provideInstance(T::class.java)?.let { return it }
    parent = parent.parentFragment
  }

  return (activity as? InstanceProvider)?.provideInstance(T::class.java)
}

/**
 * Asks a single candidate for T. A null candidate or one that is not an InstanceProvider yields
 * null, and visited is told only about non-null candidates.
 */
inline fun <reified T : Any> tryProvideInstance(noinline visited: ((Class<*>) -> Unit)? = null, instanceProvider: Any?): T? {
  if (instanceProvider != null) {
    visited?.invoke(instanceProvider.javaClass)
  }

  return (instanceProvider as? InstanceProvider)?.provideInstance(T::class.java)
}

/**
 * A fragment found under tag that is not a T is ignored, and create runs instead.
 */
inline fun <reified T : Fragment> FragmentManager.findOrCreateFragmentByTag(tag: String, create: () -> T): T {
  return findFragmentByTag(tag) as? T ?: create()
}

inline fun <reified T : Fragment> FragmentManager.findOrCreateFragmentByTag(tag: String, creator: (tag: String) -> T): T {
  return findFragmentByTag(tag) as? T ?: creator(tag)
}

inline fun <reified T : DialogFragment> FragmentManager.showDialogFragment(
  tag: String,
  create: () -> T,
  onAdd: (dialog: T) -> Unit = {}
): T {
  // Reuses a dialog already registered under tag, so repeated calls do not stack copies.
  val bookingLoaderDialogFragment = (findFragmentByTag(tag) as? T) ?: create()

  // onAdd runs just before show, and only while the dialog is not yet added, so it is skipped when
  // the dialog is already showing.
  if (bookingLoaderDialogFragment.isAdded.not()) {
    onAdd(bookingLoaderDialogFragment)
    bookingLoaderDialogFragment.show(this@showDialogFragment, tag)
  }

  return bookingLoaderDialogFragment
}

/**
 * attempts to start an activity using the provided intent. if there are no activities that can
 * open with the given intent, the provided [onError] lambda will be invoked.
 */
fun Fragment.tryStartActivity(intent: Intent, onError: () -> Unit) {
  // Without an attached activity there is no package manager to check with, so onError is reported
  // instead.
  val packageManager: PackageManager = activity?.packageManager ?: run {
    onError()
    return
  }

  // don't start the activity if there are no activities that can handle the intent.
  val resolveInfo: ResolveInfo? = packageManager.resolveActivity(intent, 0)
  if (resolveInfo == null) {
    onError()
  } else {
    startActivity(intent)
  }
}

/**
 *  perform action only if fragment is added to an activity
 */
inline fun <T : Fragment> T.runIfAdded(block: T.() -> Unit) {
  if (isAdded) {
    this.block()
  }
}
