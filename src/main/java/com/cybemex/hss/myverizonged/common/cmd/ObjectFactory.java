package com.cybemex.hss.myverizonged.common.cmd;

/**
 * Hands out the navigation command for a type: ICommand.REDIRECT or ICommand.FORWARD.
 */
public class ObjectFactory {

	private static final ObjectFactory instance = new ObjectFactory();

	private final ICommand redirectCommand = new RedirectCommand();
	private final ICommand forwardCommand = new ForwardCommand();

	public static ObjectFactory getInstance() {
		return instance;
	}

	public ICommand getCommand(int type) {
		return type == ICommand.FORWARD ? forwardCommand : redirectCommand;
	}
}
