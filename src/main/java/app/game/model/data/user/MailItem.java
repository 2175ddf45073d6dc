/*
 * Holds one mail, where readTime is the only mutable field and isRead is derived from it. Marking
 * a mail read or unread just sets or clears that time. COMPARATOR compares b's time to a's to sort
 * newest first, so times 100 and 200 sort as 200, 100. Both mails need a non-null time, or
 * compareTo throws NullPointerException.
 */
package app.game.model.data.user;

import java.util.Comparator;

/**
 * A mail in the player's mailbox; it is unread while it has no read time.
 */
public class MailItem {
    /**
     * Newest first.
     */
    public static final Comparator<MailItem> COMPARATOR = (a, b) -> b.time.compareTo(a.time);

    private final long id;
    private final String senderName;
    private final Integer senderAvatar;
    private final String subject;
    private final String body;
    private final Boolean system;
    /**
     * The send time, which is also COMPARATOR's sort key.
     */
    private final Long time;
    private Long readTime;

    public MailItem(long id, String senderName, Integer senderAvatar, String subject, String body, Boolean system, Long time, Long readTime) {
        this.id = id;
        this.senderName = senderName;
        this.senderAvatar = senderAvatar;
        this.subject = subject;
        this.body = body;
        this.system = system;
        this.time = time;
        this.readTime = readTime;
    }

    public long getId() {
        return id;
    }

    public String getSenderName() {
        return senderName;
    }

    public Integer getSenderAvatar() {
        return senderAvatar;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public Boolean isSystem() {
        return system;
    }

    public Long getTime() {
        return time;
    }

    public Long getReadTime() {
        return readTime;
    }

    /**
     * Boxed, but never null, since it comes from a comparison.
     */
    public Boolean isRead() {
        return readTime != null;
    }

    public void setRead(boolean read) {
        // true stamps the current local time, and calling it again moves that time forward. false
        // clears it to null, so the mail counts as unread again.
        readTime = read ? Long.valueOf(System.currentTimeMillis()) : null;
    }
}
