package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * Reply of the announcement pop-up call: the announcements to show.
 */
public final class AnnouncementData {
    private List<AnnouncementAllocationDetailData> announcementDetailList;

    public final List<AnnouncementAllocationDetailData> getAnnouncementDetailList() {
        return this.announcementDetailList;
    }
}
