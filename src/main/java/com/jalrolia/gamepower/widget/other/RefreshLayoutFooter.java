/*
 * Empty SmartRefreshLayout footer; its protected constructor passes null to SimpleComponent and is
 * reachable only from subclasses or this package.
 */
package com.jalrolia.gamepower.widget.other;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class RefreshLayoutFooter extends SimpleComponent implements com.scwang.smart.refresh.layout.api.RefreshFooter {


    protected RefreshLayoutFooter() {
        super(null);
    }

}
