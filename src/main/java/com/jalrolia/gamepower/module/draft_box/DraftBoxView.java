/*
 * Marker view contract for the draft-box screen, adding nothing to LifecycleView.
 */
package com.jalrolia.gamepower.module.draft_box;

import com.jalrolia.gamepower.base.LifecycleView;

interface DraftBoxView extends LifecycleView {

}
