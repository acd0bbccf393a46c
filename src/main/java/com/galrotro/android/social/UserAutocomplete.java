package com.galrotro.android.social;

import com.galrotro.android.transfer.UserViewModel;

import java.util.List;

import rx.Observable;

/**
 * Suggests people for a typed query.
 */
public interface UserAutocomplete {
    /**
     * The query is passed on as typed. Each emission is a whole list of suggested users.
     */
    Observable<List<UserViewModel>> lookup(String query);
}
