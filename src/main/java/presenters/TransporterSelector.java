package presenters;

/**
 * Loads the expired subscriptions of one client's transporter ("all" for every transporter).
 */
public interface TransporterSelector {
    void selectTransporter(String client, String transporter);
}
