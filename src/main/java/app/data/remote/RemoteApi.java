package app.data.remote;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Every call takes a Continuation as its last argument and returns a plain Object.
 */
public interface RemoteApi {

    Object loadItems(Continuation continuation);

    Object loadDetails(Continuation continuation);

    Object saveAddress(String address, String addressId, String savePlaces, boolean noPickUpRoom, List selectedAddresses, Continuation continuation);

    Object searchAddress(String searchString, String addressId, boolean doLoad, Continuation continuation);

    Object fetchSuggestions(String suggestionString, String addressId, Continuation continuation);

}
