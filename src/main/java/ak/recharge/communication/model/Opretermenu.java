/*
 * Holds one operator's id, name and image as strings fixed by the constructor.
 */
package ak.recharge.communication.model;

/**
 * One operator tile.
 */
public class Opretermenu {
    private String id;
    private String name;
    private String image;

    public Opretermenu(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
