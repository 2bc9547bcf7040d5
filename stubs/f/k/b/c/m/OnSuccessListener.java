// Stand-in for the Play services Task success listener (not served).
package f.k.b.c.m;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
