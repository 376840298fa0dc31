package es.zensavia.transport.h;

/** A document the server holds for a client. */
public class m {

    private final String title;
    private final String description;
    private final long id;
    private final int status;
    private final String code;
    private final String name;

    public m(String title, String description, long id, int status, String code, String name) {
        this.title = title;
        this.description = description;
        this.id = id;
        this.status = status;
        this.code = code;
        this.name = name;
    }

    /** @return the title. */
    public String a() {
        return title;
    }

    /** @return the description: the document's type. */
    public String b() {
        return description;
    }

    /** @return the id. */
    public long c() {
        return id;
    }

    /** @return the status. */
    public int d() {
        return status;
    }

    /** @return the code of the client the document is for. */
    public String e() {
        return code;
    }

    /** @return the file name. */
    public String f() {
        return name;
    }
}
