// Stand-in for the Play services Task failure listener (not served).
package f.k.b.c.m;

public interface OnFailureListener {
    void onFailure(Exception e);
}
