/*
 * Two constants naming announcement operations: fetching data and deleting an announcement.
 */
package announcement;

public enum AnnouncementAction {
    getData,
    deleteAnnouncement
}
