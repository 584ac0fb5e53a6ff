/*
 * A marker type with no methods that BlankFragment requires its host context to implement.
 */
package com.elnevik.features.account.fragment;

public interface OnFragmentInteractionListener {
}
