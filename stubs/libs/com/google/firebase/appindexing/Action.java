// Stand-in for Firebase App Indexing's Action (not served): the app only names the type, in its
// AppIndexer contract, which nothing implements.
package com.google.firebase.appindexing;

/**
 * A user action to index, such as viewing a page.
 */
public interface Action {
}
