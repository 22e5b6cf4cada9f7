package http;

/** An immutable header list: names and values, alternating, as they were added. */
public final class HeaderList {
    private final String[] namesAndValues;

    public HeaderList(String[] namesAndValues) {
        // Cloned, so later writes to the caller's array never change this list.
        this.namesAndValues = namesAndValues.clone();
    }

    public int size() {
        return namesAndValues.length / 2;
    }

    public String name(int index) {
        return namesAndValues[index * 2];
    }

    public String value(int index) {
        return namesAndValues[index * 2 + 1];
    }
}
