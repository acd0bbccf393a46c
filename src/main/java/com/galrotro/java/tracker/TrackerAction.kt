package com.galrotro.java.tracker

/**
 * What to do once tracking (or untracking) an entity succeeded; carried along with a tracking
 * request and its error, so that a retry can do it too.
 */
interface TrackerAction
