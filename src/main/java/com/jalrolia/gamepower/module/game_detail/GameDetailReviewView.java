/*
 * Interface adding nothing to Presenter, with Object as the view type.
 */
package com.jalrolia.gamepower.module.game_detail;

import com.jalrolia.gamepower.base.Presenter;

interface GameDetailReviewView extends Presenter<Object> {

}
