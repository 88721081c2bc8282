package app.data.remote;

import eb.d_2;

import java.util.List;

/**
 * Every call takes a d_2 continuation as its last argument and returns a plain Object.
 */
public interface RemoteApi {

    Object loadItems(d_2 continuation);

    Object loadDetails(d_2 continuation);

    Object saveAddress(String address, String addressId, String savePlaces, boolean noPickUpRoom, List selectedAddresses, d_2 continuation);

    Object searchAddress(String searchString, String addressId, boolean doLoad, d_2 continuation);

    Object fetchSuggestions(String suggestionString, String addressId, d_2 continuation);

}
