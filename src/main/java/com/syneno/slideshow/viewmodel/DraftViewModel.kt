package com.syneno.slideshow.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped holder for the editor's draft state. The editor only obtains it so far; drafts
 * themselves are kept in Hawk under "KEY_LIST_DRAFT" by MainFragment.
 */
class DraftViewModel : ViewModel()
